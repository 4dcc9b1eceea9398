/*
 * Connects four views of a MeClassFragment from the given source: the title text, the teacher row
 * container, the pay button and the pay panel. The pay button also gets a debouncing click
 * listener that calls the target's onViewClicked. unbind sets the four fields back to null but
 * leaves the click listener on the view.
 */
package com.minevex.parent.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class MeClassFragment$$ViewBinder<T extends MeClassFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lineTeacher, "field 'lineTeacher'");
    target.lineTeacher = finder.castView(view, R.id.lineTeacher, "field 'lineTeacher'");
    view = finder.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btnPay, "field 'btnPay'");
    // target is final so that the anonymous listener can reach it when the button is clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.linePay, "field 'linePay'");
    target.linePay = finder.castView(view, R.id.linePay, "field 'linePay'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.lineTeacher = null;
    target.btnPay = null;
    target.linePay = null;
  }
}
