/*
 * Fetches the weekly recipe list through a RecipeService proxy made by Retrofit. getRecipe sends
 * the parameters, passes the list to RecipeView.success, and on failure passes the message of the
 * throwable's cause to failed. No progress indicator is shown.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.RecipeEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.RecipeService;
import com.minevex.parent.views.RecipeView;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 本周食谱
 */
public class RecipeServiceImpl extends ParentsClient {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static RecipeServiceImpl instance;
    private RecipeService service;

    /**
     * Double-checked creation; the inner null test under the class lock keeps racing threads from
     * replacing the instance.
     */
    public static RecipeServiceImpl getInstance() {
        if (instance == null) {
            synchronized (RecipeServiceImpl.class) {
                if (instance == null) {
                    instance = new RecipeServiceImpl();
                }
            }
        }
        return instance;
    }

    public RecipeServiceImpl() {
        service = getRetrofitBuilder().create(RecipeService.class);
    }

    /**
     * The list goes to the view as emitted; this read neither shows nor hides progress.
     */
    public void getRecipe(final RecipeView recipeView, Map<String, Object> params) {
        service.getRecipe(params)
                .compose(this.<List<RecipeEntity>>applySchedulers())
                .subscribe(new Action1<List<RecipeEntity>>() {
                    @Override
                    public void call(List<RecipeEntity> entity) {
                        recipeView.success(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // The message comes from the cause of the throwable, not from the
                        // throwable itself.
                        recipeView.failed(e.getCause().getMessage());
                    }
                });
    }
}
