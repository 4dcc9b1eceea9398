/*
 * Wires the payment details screen: bind finds eight required views in the source and casts each
 * onto the target's matching field. The back arrow, both payment-type checkboxes and the pay
 * button each get a debouncing listener that calls onViewClicked, which tells them apart by view
 * id. unbind sets all eight fields back to null.
 */
package com.minevex.parent.activity.school;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class PayCostDetailsActivity$$ViewBinder<T extends PayCostDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // The debouncing listener drops a click that follows a handled one too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.payUser, "field 'payUser'");
    target.payUser = finder.castView(view, R.id.payUser, "field 'payUser'");
    view = finder.findRequiredView(source, R.id.payProjectName, "field 'payProjectName'");
    target.payProjectName = finder.castView(view, R.id.payProjectName, "field 'payProjectName'");
    view = finder.findRequiredView(source, R.id.payPrice, "field 'payPrice'");
    target.payPrice = finder.castView(view, R.id.payPrice, "field 'payPrice'");
    // The checkboxes also call onViewClicked, which is where they are made to act as an exclusive
    // pair.
    view = finder.findRequiredView(source, R.id.btnZFBCheck, "field 'btnZFBCheck' and method 'onViewClicked'");
    target.btnZFBCheck = finder.castView(view, R.id.btnZFBCheck, "field 'btnZFBCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnWXCheck, "field 'btnWXCheck' and method 'onViewClicked'");
    target.btnWXCheck = finder.castView(view, R.id.btnWXCheck, "field 'btnWXCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button shares the same handler; onViewClicked disables it before any request goes
    // out.
    view = finder.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btnPay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.payUser = null;
    target.payProjectName = null;
    target.payPrice = null;
    target.btnZFBCheck = null;
    target.btnWXCheck = null;
    target.btnPay = null;
  }
}
