/*
 * Fills the seven TextView fields of MedicalAdapter.ViewHolder from a row view and clears them
 * again on unbind, using ButterKnife's Finder for each lookup.
 */
package com.minevex.parent.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class MedicalAdapter$ViewHolder$$ViewBinder<T extends MedicalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds the required view by id and then casts it into its field; the quoted text
   * names the field in the exception ButterKnife throws when the id is absent or the view has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvHeight, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tvHeight, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tvHeightEvaluation, "field 'tvHeightEvaluation'");
    target.tvHeightEvaluation = finder.castView(view, R.id.tvHeightEvaluation, "field 'tvHeightEvaluation'");
    view = finder.findRequiredView(source, R.id.tvWeight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tvWeight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tvWeightEvaluation, "field 'tvWeightEvaluation'");
    target.tvWeightEvaluation = finder.castView(view, R.id.tvWeightEvaluation, "field 'tvWeightEvaluation'");
    view = finder.findRequiredView(source, R.id.btnCheck, "field 'btnCheck'");
    target.btnCheck = finder.castView(view, R.id.btnCheck, "field 'btnCheck'");
    view = finder.findRequiredView(source, R.id.tvMedicalStandard, "field 'tvMedicalStandard'");
    target.tvMedicalStandard = finder.castView(view, R.id.tvMedicalStandard, "field 'tvMedicalStandard'");
  }

  /**
   * Sets every field bound above back to null, so the holder keeps no view references; the fields
   * are usable again only after another bind.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvHeight = null;
    target.tvHeightEvaluation = null;
    target.tvWeight = null;
    target.tvWeightEvaluation = null;
    target.btnCheck = null;
    target.tvMedicalStandard = null;
  }
}
