/*
 * Binds the five views of a recipe row to its holder. bind finds the type, title and content
 * TextViews, the large ImageView and the recipe-info TextView by id. Each lookup is required, so a
 * missing view fails at bind time, and each view is cast into its field. unbind sets every field
 * back to null.
 */
package com.minevex.parent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class RecipeAdapter$ViewHolder$$ViewBinder<T extends RecipeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.bigImage, "field 'bigImage'");
        target.bigImage = finder.castView(view, R.id.bigImage, "field 'bigImage'");
        view = finder.findRequiredView(source, R.id.tvRecipeInfo, "field 'tvRecipeInfo'");
        target.tvRecipeInfo = finder.castView(view, R.id.tvRecipeInfo, "field 'tvRecipeInfo'");
    }

    @Override public void unbind(T target) {
        target.tvType = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.bigImage = null;
        target.tvRecipeInfo = null;
    }
}
