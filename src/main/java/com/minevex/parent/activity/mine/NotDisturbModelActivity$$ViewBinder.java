/*
 * Binds the do-not-disturb screen's views to the target activity: the back icon, title, mode
 * switch, start and stop time labels and the time-settings container. The back icon and both time
 * labels forward clicks through debounced listeners to one method, onViewClicked(View). That
 * method tells them apart by the clicked view passed as p0. unbind nulls all six fields.
 */
package com.minevex.parent.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

import net.belrobex.library.widget.toggle.ToggleButton;

public class NotDisturbModelActivity$$ViewBinder<T extends com.minevex.parent.activity.mine.NotDisturbModelActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with this description if the layout lacks the id, so a mismatch
    // between the layout and the activity's fields shows up at bind time.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, lets the activity switch on the view's id to choose the
        // action.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btnDisturb, "field 'btnDisturb'");
    target.btnDisturb = finder.castView(view, R.id.btnDisturb, "field 'btnDisturb'");
    view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = finder.castView(view, R.id.tvStartTime, "field 'tvStartTime'");
    // The same forwarding as for the back icon; rapid repeat taps on the time label are filtered
    // out by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvStopTime, "field 'tvStopTime' and method 'onViewClicked'");
    target.tvStopTime = finder.castView(view, R.id.tvStopTime, "field 'tvStopTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settings container is bound but gets no click listener; the activity only shows or hides
    // it.
    view = finder.findRequiredView(source, R.id.lineSetting, "field 'lineSetting'");
    target.lineSetting = finder.castView(view, R.id.lineSetting, "field 'lineSetting'");
  }

  @Override
  public void unbind(T target) {
    // After this the six fields are null, so the activity must not use them once unbound.
    target.ivLeft = null;
    target.tvTitle = null;
    target.btnDisturb = null;
    target.tvStartTime = null;
    target.tvStopTime = null;
    target.lineSetting = null;
  }
}
