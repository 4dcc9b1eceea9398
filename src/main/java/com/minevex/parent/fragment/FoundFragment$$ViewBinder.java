/*
 * Connects a FoundFragment to its layout: bind finds the R.id.tvTitle view in the source, casts it
 * and stores it in tvTitle, and unbind sets that field back to null.
 */
package com.minevex.parent.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class FoundFragment$$ViewBinder<T extends FoundFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
