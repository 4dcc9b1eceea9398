/*
 * Binds RecipeActivity's back icon, title, right-hand header text and week calendar from the
 * inflated layout, and routes taps on the icon and the header text to the activity's onClick. The
 * unbind method clears the same four fields. The bind method must run before the activity uses any
 * of these fields.
 */
package com.minevex.parent.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

import net.belrobex.library.widget.calender.week.WeekCalendarView;

public class RecipeActivity$$ViewBinder<T extends RecipeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string ends up in the error ButterKnife raises when the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // A debouncing listener lets only one of several rapid taps reach onClick, so a double tap
    // does not call close or open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weekCalendar, "field 'weekCalendar'");
    target.weekCalendar = finder.castView(view, R.id.weekCalendar, "field 'weekCalendar'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.weekCalendar = null;
  }
}
