/*
 * Connects LeaveActivity's annotated view fields to the views of its layout, and routes clicks on
 * nine of them to the activity's single onViewClicked method. bind looks up each of 18 ids in
 * source through the ButterKnife finder, casts the view to the field's declared type and stores it
 * on the target. For the clickable ids it also attaches a DebouncingOnClickListener that passes
 * the clicked view on. unbind sets the same 18 fields back to null, so the activity's view fields
 * are only usable between the two calls.
 */
package com.minevex.parent.activity.school;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

import net.belrobex.library.widget.custom.MaxLengthEditText;

/**
 * The type parameter lets the same binder fill a LeaveActivity or any subclass, since all it
 * touches are fields and onViewClicked declared on LeaveActivity.
 */
public class LeaveActivity$$ViewBinder<T extends LeaveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception quoting its description string when the id
   * is absent from source, so a layout missing any of these ids breaks binding instead of leaving
   * a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    // castView converts the found View to the field's type; a layout view of a different class
    // fails here with the field description in the message.
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // Every clickable view gets its own listener instance, but all of them call the same
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSelectStartDate, "field 'btnSelectStartDate' and method 'onViewClicked'");
    target.btnSelectStartDate = finder.castView(view, R.id.btnSelectStartDate, "field 'btnSelectStartDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSelectEndDate, "field 'btnSelectEndDate' and method 'onViewClicked'");
    target.btnSelectEndDate = finder.castView(view, R.id.btnSelectEndDate, "field 'btnSelectEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectNum, "field 'selectNum' and method 'onViewClicked'");
    target.selectNum = finder.castView(view, R.id.selectNum, "field 'selectNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnKeyboard, "field 'btnKeyboard' and method 'onViewClicked'");
    target.btnKeyboard = finder.castView(view, R.id.btnKeyboard, "field 'btnKeyboard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onViewClicked'");
    target.btnVoice = finder.castView(view, R.id.btnVoice, "field 'btnVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edContent is cast to MaxLengthEditText, so the layout must use that widget and not a plain
    // EditText.
    view = finder.findRequiredView(source, R.id.edContent, "field 'edContent'");
    target.edContent = finder.castView(view, R.id.edContent, "field 'edContent'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.lineKeyboard, "field 'lineKeyboard'");
    target.lineKeyboard = finder.castView(view, R.id.lineKeyboard, "field 'lineKeyboard'");
    view = finder.findRequiredView(source, R.id.ivVolume, "field 'ivVolume'");
    target.ivVolume = finder.castView(view, R.id.ivVolume, "field 'ivVolume'");
    view = finder.findRequiredView(source, R.id.tvMaxTime, "field 'tvMaxTime'");
    target.tvMaxTime = finder.castView(view, R.id.tvMaxTime, "field 'tvMaxTime'");
    // No click listener is attached to btnStartRecording; recording is driven by the touch
    // listener LeaveActivity installs in initVoice.
    view = finder.findRequiredView(source, R.id.btnStartRecording, "field 'btnStartRecording'");
    target.btnStartRecording = finder.castView(view, R.id.btnStartRecording, "field 'btnStartRecording'");
    view = finder.findRequiredView(source, R.id.btnClickPlay, "field 'btnClickPlay' and method 'onViewClicked'");
    target.btnClickPlay = finder.castView(view, R.id.btnClickPlay, "field 'btnClickPlay'");
    // onViewClicked has no case for btnClickPlay's id, so this forwarded click does nothing there;
    // playback is triggered by the throttled subscription set up in the activity's business
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnDeleteRecorded, "field 'btnDeleteRecorded' and method 'onViewClicked'");
    target.btnDeleteRecorded = finder.castView(view, R.id.btnDeleteRecorded, "field 'btnDeleteRecorded'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linePayAudio, "field 'linePayAudio'");
    target.linePayAudio = finder.castView(view, R.id.linePayAudio, "field 'linePayAudio'");
    view = finder.findRequiredView(source, R.id.lineVoice, "field 'lineVoice'");
    target.lineVoice = finder.castView(view, R.id.lineVoice, "field 'lineVoice'");
  }

  /**
   * Clears the field references bound above so the activity stops holding the views; listeners
   * already set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btnSelectStartDate = null;
    target.btnSelectEndDate = null;
    target.selectNum = null;
    target.btnKeyboard = null;
    target.btnVoice = null;
    target.edContent = null;
    target.tvNumber = null;
    target.lineKeyboard = null;
    target.ivVolume = null;
    target.tvMaxTime = null;
    target.btnStartRecording = null;
    target.btnClickPlay = null;
    target.btnDeleteRecorded = null;
    target.linePayAudio = null;
    target.lineVoice = null;
  }
}
