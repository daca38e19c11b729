/*
 * Declares the settings-screen requests a presenter must offer, each taking its parameters as a
 * string-keyed map, for the view type V.
 */
package com.ixtavel.user.ui.activity.setting;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface SettingsIPresenter<V extends SettingsIView> extends MvpPresenter<V> {

    void newFavsLocations(HashMap<String, Object> requestLocations);
    void addFavourite(HashMap<String, Object> addLocations);
    void deleteAddress(Integer id, HashMap<String, Object> test);
}
