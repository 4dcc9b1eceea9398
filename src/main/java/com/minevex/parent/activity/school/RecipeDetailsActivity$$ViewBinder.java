/*
 * Binds RecipeDetailsActivity's back icon, title, recipe title, recipe text and large image from
 * the layout. A tap on the icon is routed to onViewClicked. The unbind method nulls all five
 * fields. The activity may only use these fields after bind has run.
 */
package com.minevex.parent.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minevex.parent.R;

public class RecipeDetailsActivity$$ViewBinder<T extends RecipeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method in the error raised if the layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
    // The debouncing listener passes only one of several rapid taps through. onViewClicked takes
    // no View, so the clicked view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvRecipeTitle, "field 'tvRecipeTitle'");
    target.tvRecipeTitle = finder.castView(view, R.id.tvRecipeTitle, "field 'tvRecipeTitle'");
    view = finder.findRequiredView(source, R.id.tvRecipeContent, "field 'tvRecipeContent'");
    target.tvRecipeContent = finder.castView(view, R.id.tvRecipeContent, "field 'tvRecipeContent'");
    view = finder.findRequiredView(source, R.id.bigImg, "field 'bigImg'");
    target.bigImg = finder.castView(view, R.id.bigImg, "field 'bigImg'");
  }

  /**
   * The click listener set in bind is left on the icon; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRecipeTitle = null;
    target.tvRecipeContent = null;
    target.bigImg = null;
  }
}
