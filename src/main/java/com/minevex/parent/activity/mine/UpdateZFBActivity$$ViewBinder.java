/*
 * Connects UpdateZFBActivity's annotated fields to the views in its layout and sends clicks on
 * four of them to its single onViewClicked handler. bind looks each view up in the source by
 * resource id, casts it to the field's type and stores it on the target; unbind clears the same
 * eight fields. The fields hold views only between bind and unbind, so the activity must not use
 * them outside that window.
 */
package com.minevex.parent.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class UpdateZFBActivity$$ViewBinder<T extends UpdateZFBActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the layout, so a layout that drops one of these ids breaks bind at once instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession; all four clickable
    // views call the same handler, which tells them apart by view id.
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
    view = finder.findRequiredView(source, R.id.edAccount, "field 'edAccount'");
    target.edAccount = finder.castView(view, R.id.edAccount, "field 'edAccount'");
    view = finder.findRequiredView(source, R.id.btnSelectIdentity, "field 'btnSelectIdentity' and method 'onViewClicked'");
    target.btnSelectIdentity = finder.castView(view, R.id.btnSelectIdentity, "field 'btnSelectIdentity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.edPhone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = finder.castView(view, R.id.btnCode, "field 'btnCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edCheckCode, "field 'edCheckCode'");
    target.edCheckCode = finder.castView(view, R.id.edCheckCode, "field 'edCheckCode'");
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.edAccount = null;
    target.btnSelectIdentity = null;
    target.edPhone = null;
    target.btnCode = null;
    target.edCheckCode = null;
  }
}
