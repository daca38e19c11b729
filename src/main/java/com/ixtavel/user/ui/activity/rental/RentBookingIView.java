/*
 * View callbacks for rental booking results; the two onSuccess overloads are told apart by
 * argument type, a service list or a fare estimate.
 */
package com.ixtavel.user.ui.activity.rental;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.EstimateFare;
import com.ixtavel.user.data.network.model.Service;

import java.util.List;

public interface RentBookingIView extends MvpView {

    void onSuccess(List<Service> services);

    void onSuccess(EstimateFare estimateFare);

    void onSuccessRequest(Object updateProfileResponse);


}
