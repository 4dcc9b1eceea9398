/*
 * Wires SubmitZFBActivity's views. The back arrow ivLeft, the submit text tvRight and the identity
 * picker btnSelectIdentity get fields plus debounced listeners that forward to onViewClicked.
 * tvTitle and the account input edAccount are bound as fields only. Lookups go through the Finder
 * with a description used for a missing-id error. unbind clears all five fields.
 */
package com.minevex.parent.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class SubmitZFBActivity$$ViewBinder<T extends SubmitZFBActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = (ImageView) finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = (TextView) finder.castView(view, R.id.tvRight, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edAccount is read by the activity's validation and submit, and takes no click.
    view = finder.findRequiredView(source, R.id.edAccount, "field 'edAccount'");
    target.edAccount = (EditText) finder.castView(view, R.id.edAccount, "field 'edAccount'");
    // The picker button gets the same debounced forwarding as the header views.
    view = finder.findRequiredView(source, R.id.btnSelectIdentity, "field 'btnSelectIdentity' and method 'onViewClicked'");
    target.btnSelectIdentity = (TextView) finder.castView(view, R.id.btnSelectIdentity, "field 'btnSelectIdentity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the five fields bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.edAccount = null;
    target.btnSelectIdentity = null;
  }
}
