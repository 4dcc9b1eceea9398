/*
 * Declares the single weekly recipe call, which posts to nursery/recipeList with the map as URL
 * query pairs and emits a List of RecipeEntity.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.RecipeEntity;
import com.minevex.parent.https.HttpClient;

import java.util.List;
import java.util.Map;

import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface RecipeService {

    /**
     * 查看本周食谱
     * @param params
     */
    @POST(HttpClient.NURSERY_RECIPELIST)
    Observable<Response<List<RecipeEntity>>> getRecipe(@QueryMap Map<String,Object> params);
}
