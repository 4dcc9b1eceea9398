/*
 * Binds HealthActivity's back button and title by id, and nulls both fields on unbind. Back-button
 * clicks go through a debouncing listener to onClick. If either id is missing from the layout, the
 * required lookup throws.
 */
package com.minevex.parent.activity.school;

import android.view.View;

import com.minevex.parent.R;

public class HealthActivity$$ViewBinder<T extends com.minevex.parent.activity.school.HealthActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
  }
}
