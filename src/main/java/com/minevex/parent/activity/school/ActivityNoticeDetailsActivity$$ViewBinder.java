/*
 * Binds the notice details screen's back arrow, title, share icon, confirm and add-work buttons,
 * and the layout holding those two buttons, to the target activity. Each clickable view gets a
 * debouncing listener that forwards to the single onViewClicked handler, which tells the views
 * apart by id. unbind nulls every bound field.
 */
package com.minevex.parent.activity.school;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class ActivityNoticeDetailsActivity$$ViewBinder<T extends com.minevex.parent.activity.school.ActivityNoticeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    // The share icon, confirm button and add-work button all reuse onViewClicked, so a new
    // clickable view needs a matching case there.
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnConfirmNotice, "field 'btnConfirmNotice' and method 'onViewClicked'");
    target.btnConfirmNotice = finder.castView(view, R.id.btnConfirmNotice, "field 'btnConfirmNotice'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnAddWork, "field 'btnAddWork' and method 'onViewClicked'");
    target.btnAddWork = finder.castView(view, R.id.btnAddWork, "field 'btnAddWork'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineButton is bound without a listener; the activity only toggles its visibility to show or
    // hide both action buttons together.
    view = finder.findRequiredView(source, R.id.lineButton, "field 'lineButton'");
    target.lineButton = finder.castView(view, R.id.lineButton, "field 'lineButton'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound, and any view added to bind must also
    // be nulled here.
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.btnConfirmNotice = null;
    target.btnAddWork = null;
    target.lineButton = null;
  }
}
