/*
 * Presenter contract for rental booking: fetch services, estimate a fare, and send a booking
 * request from key-value parameters.
 */
package com.ixtavel.user.ui.activity.rental;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface RentBookingIPresenter<V extends RentBookingIView> extends MvpPresenter<V> {
    void services();

    void estimateFare(HashMap<String, Object> objectHashMap);

    void sendRequest(HashMap<String, Object> objectHashMap);

}
