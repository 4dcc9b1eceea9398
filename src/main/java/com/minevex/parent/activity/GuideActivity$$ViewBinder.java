/*
 * Binds the guide screen's pager, dot row and next button to the activity's fields, failing if any
 * view is absent or of the wrong type. A click on the next button, debounced by the ButterKnife
 * listener, runs the activity's onViewClicked. Unbinding nulls the same three fields.
 */
package com.minevex.parent.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guideViewPager, "field 'guideViewPager'");
    target.guideViewPager = (ViewPager) finder.castView(view, R.id.guideViewPager, "field 'guideViewPager'");
    view = finder.findRequiredView(source, R.id.linePoint, "field 'linePoint'");
    target.linePoint = (LinearLayout) finder.castView(view, R.id.linePoint, "field 'linePoint'");
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = (TextView) finder.castView(view, R.id.btnNext, "field 'btnNext'");
    // The listener goes on the raw view found above, so the click works whatever type the field
    // holds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the fields; the click listener stays on the view until the view itself is
    // released.
    target.guideViewPager = null;
    target.linePoint = null;
    target.btnNext = null;
  }
}
