/*
 * Declares the callbacks the payment presenter uses to report success results and errors.
 */
package com.ixtavel.user.ui.fragment.payment;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataPayment;

public interface PaymentDuringTripIView extends MvpView {
    void onSuccess(Object data);
    void onSuccess(DataPayment data);
    void onError(Throwable throwable);
}
