/*
 * Presenter contract for the booking screen: fare estimation and booking requests built from
 * key-value maps, plus service loading.
 */
package com.ixtavel.user.ui.activity.outstation;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface OutstationBookingIPresenter<V extends OutstationBookingIView> extends MvpPresenter<V> {

    void estimateFare(HashMap<String, Object> request);

    void sendRequest(HashMap<String, Object> request);

    void services();
}
