/*
 * Finds the date, time, cover image, content and year views of a notice row and stores them in a
 * SchoolNoticeAdapter.ViewHolder. unbind sets all five fields back to null.
 */
package com.minevex.parent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class SchoolNoticeAdapter$ViewHolder$$ViewBinder<T extends SchoolNoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing any of these ids fails here with the field
    // name; castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.bigImg, "field 'bigImg'");
    target.bigImg = finder.castView(view, R.id.bigImg, "field 'bigImg'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tvYear, "field 'tvYear'");
  }

  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvTime = null;
    target.bigImg = null;
    target.tvContent = null;
    target.tvYear = null;
  }
}
