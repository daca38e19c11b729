/*
 * Presenter contract for the location-pick screen, adding a single address request.
 */
package com.ixtavel.user.ui.activity.location_pick;

import com.ixtavel.user.base.MvpPresenter;

public interface LocationPickIPresenter<V extends LocationPickIView> extends MvpPresenter<V> {

    void address();
}
