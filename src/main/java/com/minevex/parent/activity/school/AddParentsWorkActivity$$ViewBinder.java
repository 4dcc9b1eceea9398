/*
 * Connects the activity's views to its fields and click handling. bind looks up each required view
 * by id in the given source and casts it into the matching field on the target. For ivLeft,
 * tvRight, btnAdd, videoControl and btnDel it also attaches a debouncing listener that forwards to
 * onViewClicked. unbind clears every field that bind set, so bind must run before the fields are
 * read and unbind only after the views are no longer used.
 */
package com.minevex.parent.activity.school;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

/**
 * The bound on T lets bind assign the activity's package-private fields directly and call its
 * onViewClicked.
 */
public class AddParentsWorkActivity$$ViewBinder<T extends AddParentsWorkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from the source, and the string passed
   * names the field and method for that failure's message. One view variable is reused for every
   * lookup, so each listener is attached before view is reassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // Debouncing collapses rapid repeated taps into one call of onViewClicked. All five listeners
    // share that one handler, which branches on the view's id.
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
    view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgGrid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.imgGrid, "field 'imgGrid'");
    // The view with id view_super_player is stored in the field mdPlayer. Because the id and field
    // names differ, a layout edit must keep this id.
    view = finder.findRequiredView(source, R.id.view_super_player, "field 'mdPlayer'");
    target.mdPlayer = finder.castView(view, R.id.view_super_player, "field 'mdPlayer'");
    view = finder.findRequiredView(source, R.id.superVideo, "field 'superVideo'");
    target.superVideo = finder.castView(view, R.id.superVideo, "field 'superVideo'");
    view = finder.findRequiredView(source, R.id.bigImg, "field 'bigImg'");
    target.bigImg = finder.castView(view, R.id.bigImg, "field 'bigImg'");
    view = finder.findRequiredView(source, R.id.videoControl, "field 'videoControl' and method 'onViewClicked'");
    target.videoControl = finder.castView(view, R.id.videoControl, "field 'videoControl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videoLayout, "field 'videoLayout'");
    target.videoLayout = finder.castView(view, R.id.videoLayout, "field 'videoLayout'");
    view = finder.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = finder.castView(view, R.id.btnDel, "field 'btnDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.playVideo, "field 'playVideo'");
    target.playVideo = finder.castView(view, R.id.playVideo, "field 'playVideo'");
    view = finder.findRequiredView(source, R.id.edContent, "field 'edContent'");
    target.edContent = finder.castView(view, R.id.edContent, "field 'edContent'");
    view = finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tvNumber, "field 'tvNumber'");
  }

  /**
   * Sets the fourteen fields bound in bind back to null. The listeners attached to the views are
   * left in place.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.btnAdd = null;
    target.imgGrid = null;
    target.mdPlayer = null;
    target.superVideo = null;
    target.bigImg = null;
    target.videoControl = null;
    target.videoLayout = null;
    target.btnDel = null;
    target.playVideo = null;
    target.edContent = null;
    target.tvNumber = null;
  }
}
