/*
 * Attaches WelcomeActivity's two view fields to the inflated layout and sends clicks on the
 * countdown label to its onViewClicked. unbind clears both fields, so the activity keeps no view
 * references after unbinding.
 */
package com.minevex.parent.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a renamed id breaks at bind time rather than later.
    view = finder.findRequiredView(source, R.id.welcomeBg, "field 'welcomeBg'");
    target.welcomeBg = finder.castView(view, R.id.welcomeBg, "field 'welcomeBg'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.welcomeBg = null;
    target.tvTime = null;
  }
}
