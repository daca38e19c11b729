package com.ixtavel.user.ui.fragment.book_ride;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

/**
 * Presenter contract for the book ride screen.
 */

public interface BookRideIPresenter<V extends BookRideIView> extends MvpPresenter<V> {

    /**
     * Sends a booking request built from map. The result comes back through the view.
     */
    void rideNow(HashMap<String, Object> map);
}
