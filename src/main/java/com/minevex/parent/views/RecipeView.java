/*
 * Load trigger plus callbacks receiving a RecipeEntity list or an error message.
 */
package com.minevex.parent.views;

import com.minevex.parent.entity.RecipeEntity;

import java.util.List;

public interface RecipeView {
    void getRecipe();

    void success(List<RecipeEntity> recipeEntities);

    void failed(String msg);
}
