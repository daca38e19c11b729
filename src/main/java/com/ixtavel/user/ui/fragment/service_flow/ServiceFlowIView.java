/*
 * Callbacks a service-flow view implements; Java picks the onSuccess overload by the argument's
 * static type, so a DataResponse typed as Object reaches onSuccess(Object).
 */
package com.ixtavel.user.ui.fragment.service_flow;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataPayment;
import com.ixtavel.user.data.network.model.DataResponse;

public interface ServiceFlowIView extends MvpView {
    void onSuccess(Object object);

    void onSuccess(DataResponse dataResponse);

    void onSuccess(DataPayment dataPayment);

    @Override
    void onError(Throwable e);
}
