/*
 * Connects ZFBActivity's five annotated fields to views looked up by resource id in the source,
 * and sends clicks on the back icon and the change-account button to onViewClicked. unbind clears
 * the same five fields, so they hold views only between bind and unbind.
 */
package com.minevex.parent.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class ZFBActivity$$ViewBinder<T extends ZFBActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted description, so each of these views
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvIdentity, "field 'tvIdentity'");
    target.tvIdentity = finder.castView(view, R.id.tvIdentity, "field 'tvIdentity'");
    view = finder.findRequiredView(source, R.id.tvAccount, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tvAccount, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.btnChangeAccount, "field 'btnChangeAccount' and method 'onViewClicked'");
    target.btnChangeAccount = finder.castView(view, R.id.btnChangeAccount, "field 'btnChangeAccount'");
    // Debounced like the back icon; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvIdentity = null;
    target.tvAccount = null;
    target.btnChangeAccount = null;
  }
}
