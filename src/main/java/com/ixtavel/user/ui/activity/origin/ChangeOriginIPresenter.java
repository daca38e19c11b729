/*
 * Declares the one request that moves a trip's pickup point, keyed by tripId, with the new fields
 * in a map.
 */
package com.ixtavel.user.ui.activity.origin;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface ChangeOriginIPresenter<V extends ChangeOriginIView> extends MvpPresenter<V> {

    void updateOrigin(String tripId, HashMap<String, Object> params);

}
