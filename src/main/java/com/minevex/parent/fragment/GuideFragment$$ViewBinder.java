/*
 * Connects a GuideFragment to its layout: bind finds R.id.ivGuide in the source, casts it and
 * stores it in ivGuide, and unbind sets that field back to null.
 */
package com.minevex.parent.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivGuide, "field 'ivGuide'");
    target.ivGuide = finder.castView(view, R.id.ivGuide, "field 'ivGuide'");
  }

  @Override public void unbind(T target) {
    target.ivGuide = null;
  }
}
