/*
 * Fills MessageAdapter.ViewHolder's icon, content, time and button fields from a row view through
 * ButterKnife's Finder, and clears them on unbind.
 */
package com.minevex.parent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws, naming the quoted field, if the id is absent from the row or the
   * view's type does not fit the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icIcon, "field 'icIcon'");
    target.icIcon = finder.castView(view, R.id.icIcon, "field 'icIcon'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.btnSee, "field 'btnSee'");
    target.btnSee = finder.castView(view, R.id.btnSee, "field 'btnSee'");
  }

  /**
   * Clears all four references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.icIcon = null;
    target.tvContent = null;
    target.tvTime = null;
    target.btnSee = null;
  }
}
