/*
 * Presenter contract for the favourites screen: add from a parameter map, edit or remove by id,
 * and fetch favourite locations matching a query map.
 */
package com.ixtavel.user.ui.activity.save_favorites;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface SaveFavoritesIPresenter <V extends SaveFavoritesIView> extends MvpPresenter<V> {
     void addFavourite(HashMap<String, Object> map);
      void editFavourite(String id, HashMap<String, Object> map);

      void favouriteLocations(HashMap<String, Object> map);

      void removeFavourite(String id);
}
