/*
 * Declares the four requests of the location picking screen: loading favourite locations in two
 * forms, adding a favourite and deleting an address by id.
 */
package com.ixtavel.user.ui.activity.location_pick;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface LocationBaseIPresenter<V extends LocationBaseIView> extends MvpPresenter<V> {


    void favouriteLocations();

    void addFavourite(HashMap<String, Object> hashMap);

    void deleteAddress(Integer id, HashMap<String, Object> hashMap);

    void newFavsLocations(HashMap<String, Object> hashMap);
}
