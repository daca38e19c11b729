/*
 * View callbacks for the location-pick screen: an AddressResponse on success, a Throwable on
 * failure.
 */
package com.ixtavel.user.ui.activity.location_pick;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.AddressResponse;

public interface LocationPickIView extends MvpView {

    void onSuccess(AddressResponse addressResponse);

    @Override
    public void onError(Throwable e);

}
