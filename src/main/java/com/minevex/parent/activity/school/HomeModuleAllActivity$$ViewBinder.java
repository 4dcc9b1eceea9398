/*
 * Connects the activity's layout to its fields. Each view is looked up by id in the source, cast
 * to the field's type and stored on the target. Clicks on the back icon and on the right-hand text
 * both go to onViewClicked, and unbind clears the same four fields.
 */
package com.minevex.parent.activity.school;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class HomeModuleAllActivity$$ViewBinder<T extends HomeModuleAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup makes binding fail when the layout lacks this id, so every id bound here
    // must exist in the layout the target inflates.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // The debouncing listener drops rapid repeat taps, so one tap reaches onViewClicked once; that
    // handler tells the two views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectAll, "field 'selectAll'");
    target.selectAll = finder.castView(view, R.id.selectAll, "field 'selectAll'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.selectAll = null;
  }
}
