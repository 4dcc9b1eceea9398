/*
 * Binds the video player view and its container frame to the activity's fields, failing if either
 * is absent or of the wrong type. Unbinding sets both fields back to null, after which the
 * activity's null checks skip player calls.
 */
package com.minevex.parent.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.minevex.parent.R;

import tv.danmaku.ijk.media.player.widget.player.MDPlayer;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video, "field 'video'");
    target.video = (MDPlayer) finder.castView(view, R.id.video, "field 'video'");
    view = finder.findRequiredView(source, R.id.video_screen, "field 'videoScreen'");
    target.videoScreen = (FrameLayout) finder.castView(view, R.id.video_screen, "field 'videoScreen'");
  }

  @Override
  public void unbind(T target) {
    target.video = null;
    target.videoScreen = null;
  }
}
