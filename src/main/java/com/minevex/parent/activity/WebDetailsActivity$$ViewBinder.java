/*
 * Binds the detail screen's title bar, back and share icons, confirm button and confirm strip from
 * the source into the activity's fields, and routes clicks on the three clickable views to its
 * single onClick handler; unbind later clears the same six fields.
 */
package com.minevex.parent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class WebDetailsActivity$$ViewBinder<T extends WebDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and cast to its field's type, so a layout that lacks one of
   * these ids or holds a different widget class fails here at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view1 = (View)finder.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar'");
    target.rlTitleBar = (RelativeLayout) finder.castView(view1, R.id.rlTitleBar, "field 'rlTitleBar'");
    view1 = (View)finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = (ImageView) finder.castView(view1, R.id.ivLeft, "field 'ivLeft'");
    // The debouncing listener drops rapid repeat taps before forwarding the tapped view, whose id
    // onClick then switches on.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = (View)finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view1, R.id.tvTitle, "field 'tvTitle'");
    view1 = (View)finder.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = (ImageView) finder.castView(view1, R.id.ivRight, "field 'ivRight'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = (View)finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = (TextView) finder.castView(view1, R.id.btnConfirm, "field 'btnConfirm'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = (View)finder.findRequiredView(source, R.id.lineConfirm, "field 'lineConfirm'");
    target.lineConfirm = (LinearLayout) finder.castView(view1, R.id.lineConfirm, "field 'lineConfirm'");
  }

  /**
   * Nulls only the view fields; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.rlTitleBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.btnConfirm = null;
    target.lineConfirm = null;
  }
}
