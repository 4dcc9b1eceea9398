/*
 * Binds the comment-release screen's fifteen view fields on CommentsReleaseActivity by resource
 * id, and clears them again on unbind. bind looks up each view through the ButterKnife Finder and
 * casts it into the target's field. For the five ids in the activity's @OnClick list (ivLeft,
 * tvRight, btnKeyboard, btnVoice, btnDeleteRecorded) it also attaches a debouncing listener that
 * forwards to onViewClicked. btnStartRecording and btnClickPlay get no listener here; the activity
 * wires them itself with a touch listener and an RxView click stream.
 */
package com.minevex.parent.activity.school;

import android.view.View;

import com.minevex.parent.R;

public class CommentsReleaseActivity$$ViewBinder<T extends com.minevex.parent.activity.school.CommentsReleaseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id makes the Finder throw, and the quoted description
   * names the field and method in the message. The layout must therefore contain each id below.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused, so its listener must be attached before the next
    // findRequiredView overwrites it. Each find, cast and listen group has to stay together in
    // this order.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // DebouncingOnClickListener drops rapid repeat clicks. doClick passes the clicked view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnKeyboard, "field 'btnKeyboard' and method 'onViewClicked'");
    target.btnKeyboard = finder.castView(view, R.id.btnKeyboard, "field 'btnKeyboard'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnVoice, "field 'btnVoice' and method 'onViewClicked'");
    target.btnVoice = finder.castView(view, R.id.btnVoice, "field 'btnVoice'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // edContent through btnClickPlay are bound as fields only; the activity sets up their
    // behaviour.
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
    view = finder.findRequiredView(source, R.id.btnStartRecording, "field 'btnStartRecording'");
    target.btnStartRecording = finder.castView(view, R.id.btnStartRecording, "field 'btnStartRecording'");
    view = finder.findRequiredView(source, R.id.btnClickPlay, "field 'btnClickPlay'");
    target.btnClickPlay = finder.castView(view, R.id.btnClickPlay, "field 'btnClickPlay'");
    view = finder.findRequiredView(source, R.id.btnDeleteRecorded, "field 'btnDeleteRecorded' and method 'onViewClicked'");
    target.btnDeleteRecorded = finder.castView(view, R.id.btnDeleteRecorded, "field 'btnDeleteRecorded'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linePayAudio, "field 'linePayAudio'");
    target.linePayAudio = finder.castView(view, R.id.linePayAudio, "field 'linePayAudio'");
    view = finder.findRequiredView(source, R.id.lineVoice, "field 'lineVoice'");
    target.lineVoice = finder.castView(view, R.id.lineVoice, "field 'lineVoice'");
  }

  /**
   * Nulls every field that bind sets, in the same order, so the activity keeps no view references
   * after unbinding; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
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
