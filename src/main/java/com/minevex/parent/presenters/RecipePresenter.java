/*
 * Requests a nursery's recipe for a given time by putting both values in a map. The map is passed
 * with the view to the recipe service singleton.
 */
package com.minevex.parent.presenters;

import com.minevex.parent.https.services.impl.RecipeServiceImpl;
import com.minevex.parent.views.RecipeView;

import java.util.HashMap;
import java.util.Map;

public class RecipePresenter {

    private RecipeView recipeView;

    public RecipePresenter(RecipeView recipeView) {
        this.recipeView = recipeView;
    }

    public void getRecipe(String time,String nurseryId) {
        Map<String, Object> params = new HashMap<>();
        params.put("nurseryId",nurseryId);
        // time is sent as the caller's string, without parsing.
        params.put("time",time);
        RecipeServiceImpl.getInstance().getRecipe(recipeView, params);
    }

}
