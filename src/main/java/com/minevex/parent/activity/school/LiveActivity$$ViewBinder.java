/*
 * Connects the live screen's layout to its fields. Each of the ten views is found by id in the
 * source, cast to the field's declared type and assigned to the target. The back icon and the
 * start control send their clicks to onViewClicked, which branches on the view id. unbind nulls
 * the same ten fields, so the target keeps no references to the views afterwards.
 */
package com.minevex.parent.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

import net.belrobex.library.widget.countdown.CountdownView;
import net.belrobex.library.widget.custom.LoadDataView;

public class LiveActivity$$ViewBinder<T extends LiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes binding fail when the id is absent; the description string names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // Debouncing drops rapid repeat taps, so the back action fires once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.bigImg, "field 'bigImg'");
    target.bigImg = finder.castView(view, R.id.bigImg, "field 'bigImg'");
    view = finder.findRequiredView(source, R.id.tvLiveTitle, "field 'tvLiveTitle'");
    target.tvLiveTitle = finder.castView(view, R.id.tvLiveTitle, "field 'tvLiveTitle'");
    view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tvStartTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tvPayStatus, "field 'tvPayStatus'");
    target.tvPayStatus = finder.castView(view, R.id.tvPayStatus, "field 'tvPayStatus'");
    // The start control is a LinearLayout; like the back icon, its click goes to the shared
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.btnStart, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = finder.castView(view, R.id.btnStart, "field 'btnStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity shows this view while loading and on empty or failed results, and hides it when
    // data arrives.
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadView'");
    target.loadView = finder.castView(view, R.id.loadView, "field 'loadView'");
    view = finder.findRequiredView(source, R.id.tvTimeLeft, "field 'tvTimeLeft'");
    target.tvTimeLeft = finder.castView(view, R.id.tvTimeLeft, "field 'tvTimeLeft'");
    // castView casts the found view to the field's declared CountdownView type.
    view = finder.findRequiredView(source, R.id.btnCountdown, "field 'btnCountdown'");
    target.btnCountdown = finder.castView(view, R.id.btnCountdown, "field 'btnCountdown'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.bigImg = null;
    target.tvLiveTitle = null;
    target.tvStartTime = null;
    target.tvPayStatus = null;
    target.btnStart = null;
    target.loadView = null;
    target.tvTimeLeft = null;
    target.btnCountdown = null;
  }
}
