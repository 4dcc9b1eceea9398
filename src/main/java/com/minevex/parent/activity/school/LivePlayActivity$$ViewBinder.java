/*
 * Connects LivePlayActivity's annotated fields to views in its layout. bind looks up each view by
 * id in source, casts it into the matching target field and attaches a click handler to the close
 * button. unbind clears the same five fields, so the activity no longer holds its views.
 */
package com.minevex.parent.activity.school;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class LivePlayActivity$$ViewBinder<T extends LivePlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // or removed view shows up as soon as binding runs.
    view = finder.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = finder.castView(view, R.id.btnClose, "field 'btnClose'");
    // DebouncingOnClickListener filters rapid repeat taps, so one press of close leads to a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserNumber, "field 'tvUserNumber'");
    target.tvUserNumber = finder.castView(view, R.id.tvUserNumber, "field 'tvUserNumber'");
    view = finder.findRequiredView(source, R.id.playerVideo, "field 'playerVideo'");
    target.playerVideo = finder.castView(view, R.id.playerVideo, "field 'playerVideo'");
    view = finder.findRequiredView(source, R.id.ivAnim, "field 'ivAnim'");
    target.ivAnim = finder.castView(view, R.id.ivAnim, "field 'ivAnim'");
    view = finder.findRequiredView(source, R.id.lineAnim, "field 'lineAnim'");
    target.lineAnim = finder.castView(view, R.id.lineAnim, "field 'lineAnim'");
  }

  @Override public void unbind(T target) {
    target.btnClose = null;
    target.tvUserNumber = null;
    target.playerVideo = null;
    target.ivAnim = null;
    target.lineAnim = null;
  }
}
