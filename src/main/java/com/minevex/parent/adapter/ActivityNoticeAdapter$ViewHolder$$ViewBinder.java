/*
 * Binds and releases the seven views of one activity-notice list row for
 * ActivityNoticeAdapter.ViewHolder under ButterKnife's ViewBinder contract. bind looks up each
 * view by its id in the source through the finder, casts it to the field's declared type and
 * assigns it to the target. unbind sets the same fields back to null.
 */
package com.minevex.parent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class ActivityNoticeAdapter$ViewHolder$$ViewBinder<T extends ActivityNoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null, and its message names the
    // field. One local view variable is reused for every lookup before the cast.
    view = (View) finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.bigImg, "field 'bigImg'");
    target.bigImg = (ImageView) finder.castView(view, R.id.bigImg, "field 'bigImg'");
    view = (View) finder.findRequiredView(source, R.id.tvConfirmed, "field 'tvConfirmed'");
    target.tvConfirmed = (TextView) finder.castView(view, R.id.tvConfirmed, "field 'tvConfirmed'");
    view = (View) finder.findRequiredView(source, R.id.tvProductionNumber, "field 'tvProductionNumber'");
    target.tvProductionNumber = (TextView) finder.castView(view, R.id.tvProductionNumber, "field 'tvProductionNumber'");
    view = (View) finder.findRequiredView(source, R.id.partingLine, "field 'partingLine'");
    target.partingLine = (RelativeLayout) finder.castView(view, R.id.partingLine, "field 'partingLine'");
    view = (View) finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, so the holder no longer keeps references to the row's
    // views.
    target.tvDate = null;
    target.tvTitle = null;
    target.bigImg = null;
    target.tvConfirmed = null;
    target.tvProductionNumber = null;
    target.partingLine = null;
    target.tvSubmit = null;
  }
}
