/*
 * Finds the mailbox screen's back icon, title and right-hand text by id and stores them in the
 * activity's fields. Taps on the back icon and on the right-hand text go to the activity's
 * onViewClicked.
 */
package com.minevex.parent.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class DirectorMailboxActivity$$ViewBinder<T extends com.minevex.parent.activity.mine.DirectorMailboxActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so renaming
    // a field or an id has to be done in both places.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // The debouncing listener drops a second tap that comes before the next frame, so a quick
    // double tap cannot open two screens.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, and any later view call on them throws
    // NullPointerException.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
  }
}
