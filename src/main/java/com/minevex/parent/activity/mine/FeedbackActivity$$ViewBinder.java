/*
 * Finds the feedback screen's header views, content editor and character counter by id and stores
 * them in the activity's fields. Taps on the back icon and on the submit text go to onViewClicked.
 */
package com.minevex.parent.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class FeedbackActivity$$ViewBinder<T extends com.minevex.parent.activity.mine.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so renaming a field or an id must change both places.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    // Debouncing stops a fast double tap on submit from calling onViewClicked twice before the
    // next frame, which would send the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edContent, "field 'edContent'");
    target.edContent = finder.castView(view, R.id.edContent, "field 'edContent'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
  }

  @Override
  public void unbind(T target) {
    // Every bound field is nulled here, so any view call made after unbind throws
    // NullPointerException.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.edContent = null;
    target.tvNumber = null;
  }
}
