/*
 * Connects a SendDirectorMailboxActivity to its inflated layout. bind looks up sixteen views by id
 * in the given source, casts each one to the type of the matching activity field and stores it
 * there. It also gives seven of those views a click listener that forwards to the activity's
 * onViewClicked. unbind clears the same sixteen fields, so it must come after bind, and the
 * activity must not touch those fields afterwards.
 */
package com.minevex.parent.activity.mine;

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
 * Every field this binder writes is reached through target, so it works for
 * SendDirectorMailboxActivity or any subclass of it.
 */
public class SendDirectorMailboxActivity$$ViewBinder<T extends SendDirectorMailboxActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn and is reassigned before each cast and listener,
    // so every find, cast and listener group must stay together and in order.
    View view;
    // findRequiredView fails with an error that quotes this description if the id is absent from
    // the layout, so a layout without ivLeft stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    // castView checks the found view against the ImageView field type and reports a mismatch using
    // the same field wording.
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle only receives text, so it is cast and stored without a listener, as is every view
    // here whose description names no method.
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
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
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
    // The activity also wires btnClickPlay through RxView.clicks, which sets the view's single
    // click listener too, so whichever is installed last handles its taps; onViewClicked has no
    // case for this id.
    view = finder.findRequiredView(source, R.id.btnClickPlay, "field 'btnClickPlay' and method 'onViewClicked'");
    target.btnClickPlay = finder.castView(view, R.id.btnClickPlay, "field 'btnClickPlay'");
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
   * Clearing the fields drops the activity's references to the views; the click listeners set in
   * bind stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvType = null;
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
