/*
 * Connects SchoolNoticeActivity to its layout. bind looks up four views by id in the source,
 * stores each in the matching field of the target, and sends clicks on ivLeft and lineAgentInfo to
 * the target's onClick. unbind clears those same four fields.
 */
package com.minevex.parent.activity.school;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class SchoolNoticeActivity$$ViewBinder<T extends com.minevex.parent.activity.school.SchoolNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing, so every id used
    // here must exist in the layout that the target inflates.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvAgentInfo, "field 'tvAgentInfo'");
    target.tvAgentInfo = finder.castView(view, R.id.tvAgentInfo, "field 'tvAgentInfo'");
    view = finder.findRequiredView(source, R.id.lineAgentInfo, "field 'lineAgentInfo' and method 'onClick'");
    target.lineAgentInfo = finder.castView(view, R.id.lineAgentInfo, "field 'lineAgentInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views, but the click listeners
    // set in bind stay on the views.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvAgentInfo = null;
    target.lineAgentInfo = null;
  }
}
