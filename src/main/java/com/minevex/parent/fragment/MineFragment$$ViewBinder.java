/*
 * Connects MineFragment's annotated view fields and its click handler to the inflated layout. bind
 * looks up each id in source and casts it into the matching field on target. For the clickable ids
 * it also attaches a listener that passes the clicked view to target.onViewClicked. unbind later
 * clears the fields. btnZFB gets only a listener and no field, so unbind has nothing to clear for
 * it.
 */
package com.minevex.parent.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

/**
 * T is a type parameter so the same binder works for MineFragment or a subclass; it writes the
 * fragment's package-visible fields directly.
 */
public class MineFragment$$ViewBinder<T extends com.minevex.parent.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userHead, "field 'userHead' and method 'onViewClicked'");
    target.userHead = finder.castView(view, R.id.userHead, "field 'userHead'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. Every listener
    // here calls the same onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUserName, ivCloud, tvMessageNum, tvNoticeNum and tvUserAge are bound as fields only, with
    // no click handling.
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.ivCloud, "field 'ivCloud'");
    target.ivCloud = finder.castView(view, R.id.ivCloud, "field 'ivCloud'");
    view = finder.findRequiredView(source, R.id.btnChange, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = finder.castView(view, R.id.btnChange, "field 'btnChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnShortcuts, "field 'btnShortcuts' and method 'onViewClicked'");
    target.btnShortcuts = finder.castView(view, R.id.btnShortcuts, "field 'btnShortcuts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMessageNum, "field 'tvMessageNum'");
    target.tvMessageNum = finder.castView(view, R.id.tvMessageNum, "field 'tvMessageNum'");
    view = finder.findRequiredView(source, R.id.btnMessage, "field 'btnMessage' and method 'onViewClicked'");
    target.btnMessage = finder.castView(view, R.id.btnMessage, "field 'btnMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnHelp, "field 'btnHelp' and method 'onViewClicked'");
    target.btnHelp = finder.castView(view, R.id.btnHelp, "field 'btnHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSetting, "field 'btnSetting' and method 'onViewClicked'");
    target.btnSetting = finder.castView(view, R.id.btnSetting, "field 'btnSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNoticeNum, "field 'tvNoticeNum'");
    target.tvNoticeNum = finder.castView(view, R.id.tvNoticeNum, "field 'tvNoticeNum'");
    view = finder.findRequiredView(source, R.id.btnNotice, "field 'btnNotice' and method 'onViewClicked'");
    target.btnNotice = finder.castView(view, R.id.btnNotice, "field 'btnNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnKey, "field 'btnKey' and method 'onViewClicked'");
    target.btnKey = finder.castView(view, R.id.btnKey, "field 'btnKey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUserAge, "field 'tvUserAge'");
    target.tvUserAge = finder.castView(view, R.id.tvUserAge, "field 'tvUserAge'");
    // Looked up only to attach its click listener; the fragment declares no btnZFB field, so
    // nothing is cast or assigned.
    view = finder.findRequiredView(source, R.id.btnZFB, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.userHead = null;
    target.tvUserName = null;
    target.ivCloud = null;
    target.btnChange = null;
    target.btnShortcuts = null;
    target.tvMessageNum = null;
    target.btnMessage = null;
    target.btnHelp = null;
    target.btnSetting = null;
    target.tvNoticeNum = null;
    target.btnNotice = null;
    target.btnKey = null;
    target.tvUserAge = null;
  }
}
