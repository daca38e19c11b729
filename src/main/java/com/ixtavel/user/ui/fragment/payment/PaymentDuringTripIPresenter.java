/*
 * Declares the presenter calls for fetching payment methods and for updating a trip's payment mode
 * by id.
 */
package com.ixtavel.user.ui.fragment.payment;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface PaymentDuringTripIPresenter<V extends PaymentDuringTripIView> extends MvpPresenter<V> {
    void getPaymentMethods(HashMap<String, Object> params);
    void setPaymentMethod(String id, HashMap<String, Object> params);
}
