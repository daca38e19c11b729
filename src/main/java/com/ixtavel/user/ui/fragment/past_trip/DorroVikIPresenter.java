package com.ixtavel.user.ui.fragment.past_trip;

import com.ixtavel.user.base.MvpPresenter;

public interface DorroVikIPresenter<V extends DorroVikIView> extends MvpPresenter<V> {

    /**
     * Loads the user's past trips and reports the result to the attached view.
     */
    void pastTrips();
}
