/*
 * Wires SettingActivity's views once its layout exists. bind looks up each required id through the
 * Finder and casts it into the matching field on the target. Six of those views (ivLeft,
 * btnNewMessageNotice, btnNotDisturbModel, btnAbout, btnFeedback, btnLogout) also get a
 * DebouncingOnClickListener that forwards to onViewClicked, which tells them apart by id. tvTitle
 * and tvNew are bound as fields only. bind must run before the activity reads any field, and
 * unbind nulls them all again.
 */
package com.minevex.parent.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error built from the description string if an id is absent from
   * the source, so a layout without one of these eight ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = (ImageView) finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // Every clickable view gets its own listener, and all of them call the same onViewClicked with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle takes no clicks; only the field is assigned.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btnNewMessageNotice, "field 'btnNewMessageNotice' and method 'onViewClicked'");
    target.btnNewMessageNotice = (TextView) finder.castView(view, R.id.btnNewMessageNotice, "field 'btnNewMessageNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnNotDisturbModel, "field 'btnNotDisturbModel' and method 'onViewClicked'");
    target.btnNotDisturbModel = (TextView) finder.castView(view, R.id.btnNotDisturbModel, "field 'btnNotDisturbModel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnAbout, "field 'btnAbout' and method 'onViewClicked'");
    target.btnAbout = (TextView) finder.castView(view, R.id.btnAbout, "field 'btnAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNew is the badge that initView shows or hides; it is not clickable.
    view = finder.findRequiredView(source, R.id.tvNew, "field 'tvNew'");
    target.tvNew = (TextView) finder.castView(view, R.id.tvNew, "field 'tvNew'");
    view = finder.findRequiredView(source, R.id.btnFeedback, "field 'btnFeedback' and method 'onViewClicked'");
    target.btnFeedback = (TextView) finder.castView(view, R.id.btnFeedback, "field 'btnFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = (TextView) finder.castView(view, R.id.btnLogout, "field 'btnLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the eight fields bind assigned, so the activity no longer references its views
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.btnNewMessageNotice = null;
    target.btnNotDisturbModel = null;
    target.btnAbout = null;
    target.tvNew = null;
    target.btnFeedback = null;
    target.btnLogout = null;
  }
}
