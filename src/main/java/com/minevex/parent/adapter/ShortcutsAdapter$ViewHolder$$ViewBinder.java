/*
 * Binds the icon, name and selection mark of a shortcut row to the fields of a
 * ShortcutsAdapter.ViewHolder. unbind clears all three fields.
 */
package com.minevex.parent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class ShortcutsAdapter$ViewHolder$$ViewBinder<T extends ShortcutsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required, so a row layout missing any id fails at bind time with the field
    // named, and castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.ivShortcuts, "field 'ivShortcuts'");
    target.ivShortcuts = finder.castView(view, R.id.ivShortcuts, "field 'ivShortcuts'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.ivSelect, "field 'ivSelect'");
  }

  @Override public void unbind(T target) {
    target.ivShortcuts = null;
    target.tvName = null;
    target.ivSelect = null;
  }
}
