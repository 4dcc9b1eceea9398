/*
 * Finds the seven views of a syllabus row and stores them in a SyllabusAdapter.ViewHolder: the
 * curriculum title, time, play icon, duration, voice button, content text and photo grid. unbind
 * nulls each of them.
 */
package com.minevex.parent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minevex.parent.R;

import net.belrobex.library.widget.custom.CustomGridView;

public class SyllabusAdapter$ViewHolder$$ViewBinder<T extends SyllabusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field name when an id is missing from the row layout.
    view = finder.findRequiredView(source, R.id.tvStudySyllabus, "field 'tvStudySyllabus'");
    target.tvStudySyllabus = finder.castView(view, R.id.tvStudySyllabus, "field 'tvStudySyllabus'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ivPlay, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.ivPlay, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tvDuration, "field 'tvDuration'");
    // castView converts to the field's declared type, so btnPlayVoice must be a LinearLayout in
    // the layout and gridView a CustomGridView.
    view = finder.findRequiredView(source, R.id.btnPlayVoice, "field 'btnPlayVoice'");
    target.btnPlayVoice = finder.castView(view, R.id.btnPlayVoice, "field 'btnPlayVoice'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
  }

  /**
   * Clearing each field drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvStudySyllabus = null;
    target.tvTime = null;
    target.ivPlay = null;
    target.tvDuration = null;
    target.btnPlayVoice = null;
    target.tvContent = null;
    target.gridView = null;
  }
}
