/*
 * Adds a favorite by object id and uids string, or removes one by object id, each with its own
 * success and failure callbacks.
 */
package com.minevex.parent.views;

public interface FavoriteView {
    void showProgress();

    void hideProgress();

    void addFavorite(String objectId,String uids);

    void unFavorite(String objectId);

    void favoriteSuccess();

    void unFavoriteSuccess();

    void favoriteFailed(String msg);

    void unFavoriteFailed(String msg);
}
