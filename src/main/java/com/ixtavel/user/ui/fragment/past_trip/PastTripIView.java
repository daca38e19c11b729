/*
 * View contract for past trips: onSuccess receives the DataTrips result and onError the failure,
 * redeclared from MvpView.
 */
package com.ixtavel.user.ui.fragment.past_trip;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataTrips;

public interface PastTripIView extends MvpView {

    @Override
    void onError(Throwable throwable);

    void onSuccess(DataTrips dataTrips);
}
