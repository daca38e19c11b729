/*
 * Callbacks the favourites screen receives: one per kind of success, with the listing typed as
 * DataFavourite2 and the rest as plain objects, plus onError.
 */
package com.ixtavel.user.ui.activity.save_favorites;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataFavourite2;

public interface SaveFavoritesIView extends MvpView {
     void onSuccessUpdatedFav(Object object);
     void onSuccess(DataFavourite2 data);
     void onSuccessNewFav(Object object);
     void onSuccessRemovedFav(Object object);
    void onSuccessAddress(Object object);

    @Override
     void             onError(Throwable e);

}
