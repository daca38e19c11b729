/*
 * Declares invoice presenter calls for tipping a driver on a request, fetching payment methods,
 * and changing the payment type.
 */
package com.ixtavel.user.ui.fragment.invoice;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface InvoiceIPresenter<V extends InvoiceIView> extends MvpPresenter<V> {

    void tipDriver(String request_id, Integer tip);

    void getPaymentMethods(HashMap<String, Object> params);

    void setPaymentMethod(String paymentType, HashMap<String, Object> params);
}
