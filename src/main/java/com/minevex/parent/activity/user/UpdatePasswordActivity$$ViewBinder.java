/*
 * Connects UpdatePasswordActivity's views: bind takes each required view from source by id and
 * casts it into the target field. Only ivLeft and confirmPassword get a debouncing listener that
 * calls target.onViewClicked. The three password fields and lineOld, which initView shows or
 * hides, are looked up without listeners, and unbind nulls all seven.
 */
package com.minevex.parent.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

import net.belrobex.library.widget.custom.ClearEditText;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edOldPassword, "field 'edOldPassword'");
    target.edOldPassword = finder.castView(view, R.id.edOldPassword, "field 'edOldPassword'");
    view = finder.findRequiredView(source, R.id.edNewPassword, "field 'edNewPassword'");
    target.edNewPassword = finder.castView(view, R.id.edNewPassword, "field 'edNewPassword'");
    view = finder.findRequiredView(source, R.id.edInputAgain, "field 'edInputAgain'");
    target.edInputAgain = finder.castView(view, R.id.edInputAgain, "field 'edInputAgain'");
    view = finder.findRequiredView(source, R.id.confirmPassword, "field 'confirmPassword' and method 'onViewClicked'");
    target.confirmPassword = finder.castView(view, R.id.confirmPassword, "field 'confirmPassword'");
    // The debouncer makes a quick double tap on confirm reach onViewClicked once, so it starts one
    // update request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineOld is cast to the LinearLayout field type, so a different view type under that id fails
    // here with the field named in the message.
    view = finder.findRequiredView(source, R.id.lineOld, "field 'lineOld'");
    target.lineOld = finder.castView(view, R.id.lineOld, "field 'lineOld'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.edOldPassword = null;
    target.edNewPassword = null;
    target.edInputAgain = null;
    target.confirmPassword = null;
    target.lineOld = null;
  }
}
