/*
 * Binds MomentPhotoAdapter.ViewHolder's img and del ImageViews by id and clears both on unbind; a
 * missing id or wrong view type throws during bind.
 */
package com.minevex.parent.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class MomentPhotoAdapter$ViewHolder$$ViewBinder<T extends MomentPhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.del, "field 'del'");
    target.del = finder.castView(view, R.id.del, "field 'del'");
  }

  @Override public void unbind(T target) {
    target.img = null;
    target.del = null;
  }
}
