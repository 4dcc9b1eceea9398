/*
 * Connects the views of ClockActivity's layout to its fields and sends taps on four of them to its
 * onViewClicked handler. bind looks up each view by resource id through the finder and casts it
 * into the matching field. For ivLeft, ivRight, tvDate and btnToDay it also attaches a debouncing
 * listener that forwards the tapped view. unbind nulls the same nine fields, so the activity no
 * longer holds its views.
 */
package com.minevex.parent.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

import net.belrobex.calendar.CalendarView;

public class ClockActivity$$ViewBinder<T extends ClockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come right after
    // its own findRequiredView or it would attach to the wrong view.
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field in
    // that failure message.
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // The debouncing listener drops taps that arrive right after an accepted one, so a quick
    // double tap calls onViewClicked once; the handler tells the four views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.ivRight, "field 'ivRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnToDay, "field 'btnToDay' and method 'onViewClicked'");
    target.btnToDay = finder.castView(view, R.id.btnToDay, "field 'btnToDay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvDateAndWeek, "field 'tvDateAndWeek'");
    target.tvDateAndWeek = finder.castView(view, R.id.tvDateAndWeek, "field 'tvDateAndWeek'");
    view = finder.findRequiredView(source, R.id.recordNull, "field 'recordNull'");
    target.recordNull = finder.castView(view, R.id.recordNull, "field 'recordNull'");
    view = finder.findRequiredView(source, R.id.lineRecord, "field 'lineRecord'");
    target.lineRecord = finder.castView(view, R.id.lineRecord, "field 'lineRecord'");
  }

  /**
   * Clears exactly the nine fields that bind sets; a field added to bind also needs clearing here.
   */
  @Override
  public void unbind(T target) {
    target.calendarView = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvDate = null;
    target.btnToDay = null;
    target.tvDateAndWeek = null;
    target.recordNull = null;
    target.lineRecord = null;
  }
}
