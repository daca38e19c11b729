/*
 * Declares the service-flow presenter's requests: payment methods, status check, and cancelling
 * with a reason and metadata.
 */
package com.ixtavel.user.ui.fragment.service_flow;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface ServiceFlowIPresenter<V extends ServiceFlowIView> extends MvpPresenter<V> {
    void getPaymentMethods(HashMap<String, Object> meta);

    void checkStatus();

    void cancelRequest(String cancelReason, HashMap<String, Object> meta);
}
