/*
 * Callbacks for the booking screen's results: a fare estimate, an untyped response to a booking
 * request, and an adapter holding the service list.
 */
package com.ixtavel.user.ui.activity.outstation;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.EstimateFare;
import com.ixtavel.user.ui.adapter.ServiceAdapterSingle;

public interface OutstationBookingIView extends MvpView {

    void onSuccess(EstimateFare estimateFare);

    void onSuccessRequest(Object jsonObject);

    void onSuccess(ServiceAdapterSingle adapterSingle);
}
