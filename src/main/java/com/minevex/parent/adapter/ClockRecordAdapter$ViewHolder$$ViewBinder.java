/*
 * Binds and releases the eight views of one clock-record row for ClockRecordAdapter.ViewHolder
 * under ButterKnife's ViewBinder contract. bind finds each id in the source through the finder,
 * casts the view to its field's type and assigns it. signImg is cast to the library's
 * RoundedImageView. unbind sets the same eight fields back to null.
 */
package com.minevex.parent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minevex.parent.R;

import net.belrobex.library.widget.rounded.RoundedImageView;

public class ClockRecordAdapter$ViewHolder$$ViewBinder<T extends ClockRecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, so a layout lacking one of these ids fails at
    // bind time with a message naming the field. Without this, getView would later run into a null
    // field.
    view = (View) finder.findRequiredView(source, R.id.tvSignDate, "field 'tvSignDate'");
    target.tvSignDate = (TextView) finder.castView(view, R.id.tvSignDate, "field 'tvSignDate'");
    view = (View) finder.findRequiredView(source, R.id.tvClockType, "field 'tvClockType'");
    target.tvClockType = (TextView) finder.castView(view, R.id.tvClockType, "field 'tvClockType'");
    view = (View) finder.findRequiredView(source, R.id.tvSignTime, "field 'tvSignTime'");
    target.tvSignTime = (TextView) finder.castView(view, R.id.tvSignTime, "field 'tvSignTime'");
    view = (View) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = (View) finder.findRequiredView(source, R.id.signImg, "field 'signImg'");
    target.signImg = (RoundedImageView) finder.castView(view, R.id.signImg, "field 'signImg'");
    view = (View) finder.findRequiredView(source, R.id.tvTeacher, "field 'tvTeacher'");
    target.tvTeacher = (TextView) finder.castView(view, R.id.tvTeacher, "field 'tvTeacher'");
    view = (View) finder.findRequiredView(source, R.id.ivIsConfirm, "field 'ivIsConfirm'");
    target.ivIsConfirm = (ImageView) finder.castView(view, R.id.ivIsConfirm, "field 'ivIsConfirm'");
    view = (View) finder.findRequiredView(source, R.id.lineRetroactive, "field 'lineRetroactive'");
    target.lineRetroactive = (LinearLayout) finder.castView(view, R.id.lineRetroactive, "field 'lineRetroactive'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind assigns is cleared here, so the holder stops referencing the row's
    // views.
    target.tvSignDate = null;
    target.tvClockType = null;
    target.tvSignTime = null;
    target.tvAddress = null;
    target.signImg = null;
    target.tvTeacher = null;
    target.ivIsConfirm = null;
    target.lineRetroactive = null;
  }
}
