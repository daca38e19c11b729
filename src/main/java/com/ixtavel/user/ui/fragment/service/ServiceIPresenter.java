/*
 * Requests the service screen's presenter must offer. Each method starts one request, and
 * ServicePresenter handles its reply asynchronously through a pair of consumer objects.
 */
package com.ixtavel.user.ui.fragment.service;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface ServiceIPresenter<V extends ServiceIView> extends MvpPresenter<V> {
    void estimateFare(HashMap<String, Object> params);

    void estimateFareService(HashMap<String, Object> params);

    void legalValidation(HashMap<String , Object> params);

    void rideNow(HashMap<String, Object> params);

    void currentCoupon(HashMap<String, Object> param);

    void services();

    void teltetroCakes(HashMap<String , Object> params);

    void getDocuments();
}
