/*
 * Looks up the notice-settings screen's back icon, title and three toggle switches by id in the
 * given source, casts each to its field type and stores it on the target activity, and unbind
 * nulls those fields again. The back icon also gets a click listener that forwards to the
 * activity's onViewClicked.
 */
package com.minevex.parent.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

import net.belrobex.library.widget.toggle.ToggleButton;

public class NewMessageNoticeActivity$$ViewBinder<T extends com.minevex.parent.activity.mine.NewMessageNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message when the layout lacks the id, so
    // a missing or renamed view shows up at bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // The debouncing listener filters out clicks that arrive in quick succession before passing
    // one on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btnNewAlerts, "field 'btnNewAlerts'");
    target.btnNewAlerts = finder.castView(view, R.id.btnNewAlerts, "field 'btnNewAlerts'");
    view = finder.findRequiredView(source, R.id.btnVoice, "field 'btnVoice'");
    target.btnVoice = finder.castView(view, R.id.btnVoice, "field 'btnVoice'");
    view = finder.findRequiredView(source, R.id.btnVibration, "field 'btnVibration'");
    target.btnVibration = finder.castView(view, R.id.btnVibration, "field 'btnVibration'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the five fields are null, so the activity must not touch them.
    target.ivLeft = null;
    target.tvTitle = null;
    target.btnNewAlerts = null;
    target.btnVoice = null;
    target.btnVibration = null;
  }
}
