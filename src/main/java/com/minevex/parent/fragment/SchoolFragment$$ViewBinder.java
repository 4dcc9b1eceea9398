/*
 * Connects the five view fields of a SchoolFragment to the views with matching ids found from
 * source, and later clears them. bind looks up each view as required, so a missing id fails with
 * the given field description, and casts it to the field's type. unbind sets every one of those
 * fields back to null, so the target no longer holds the views.
 */
package com.minevex.parent.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class SchoolFragment$$ViewBinder<T extends com.minevex.parent.fragment.SchoolFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bannerView, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.bannerView, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.homeModule, "field 'homeModule'");
    target.homeModule = finder.castView(view, R.id.homeModule, "field 'homeModule'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.lineHomeModel, "field 'lineHomeModel'");
    target.lineHomeModel = finder.castView(view, R.id.lineHomeModel, "field 'lineHomeModel'");
    view = finder.findRequiredView(source, R.id.btnReload, "field 'btnReload'");
    target.btnReload = finder.castView(view, R.id.btnReload, "field 'btnReload'");
  }

  @Override public void unbind(T target) {
    target.bannerView = null;
    target.homeModule = null;
    target.refresh = null;
    target.lineHomeModel = null;
    target.btnReload = null;
  }
}
