/*
 * Wires LoginActivity's views to its fields and its click handling. bind looks up each required
 * view by id in the given source and casts it into the matching field of the target. For the four
 * buttons it also attaches a debouncing listener that forwards the click to target.onViewClicked,
 * which then dispatches on the view id. unbind clears the same seven fields, so bind must have run
 * before any of them is read.
 */
package com.minevex.parent.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

import net.belrobex.library.widget.custom.ClearEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source; the quoted text only feeds that
    // error message, and castView uses it the same way when the view does not fit the field's
    // type.
    view = finder.findRequiredView(source, R.id.edMobile, "field 'edMobile'");
    target.edMobile = finder.castView(view, R.id.edMobile, "field 'edMobile'");
    view = finder.findRequiredView(source, R.id.edPassword, "field 'edPassword'");
    target.edPassword = finder.castView(view, R.id.edPassword, "field 'edPassword'");
    view = finder.findRequiredView(source, R.id.btnRead, "field 'btnRead'");
    target.btnRead = finder.castView(view, R.id.btnRead, "field 'btnRead'");
    view = finder.findRequiredView(source, R.id.btnAgreement, "field 'btnAgreement' and method 'onViewClicked'");
    target.btnAgreement = finder.castView(view, R.id.btnAgreement, "field 'btnAgreement'");
    // DebouncingOnClickListener drops further clicks until the main thread turns clicks back on,
    // so a quick double tap on one of these buttons calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnForgetPassword, "field 'btnForgetPassword' and method 'onViewClicked'");
    target.btnForgetPassword = finder.castView(view, R.id.btnForgetPassword, "field 'btnForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnPayment, "field 'btnPayment' and method 'onViewClicked'");
    target.btnPayment = finder.castView(view, R.id.btnPayment, "field 'btnPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so any LoginActivity code that touches these views after
    // unbind, such as a late presenter callback, would meet null.
    target.edMobile = null;
    target.edPassword = null;
    target.btnRead = null;
    target.btnAgreement = null;
    target.btnLogin = null;
    target.btnForgetPassword = null;
    target.btnPayment = null;
  }
}
