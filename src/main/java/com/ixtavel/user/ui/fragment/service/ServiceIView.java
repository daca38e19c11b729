/*
 * Callbacks for the service screen: one onSuccess overload for each response model, plus onError.
 * Java chooses the overload at compile time from the argument's declared type. A caller therefore
 * has to pass the exact model type, since a value typed as Object or a shared supertype matches
 * none of them.
 */
package com.ixtavel.user.ui.fragment.service;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataCouponUsage;
import com.ixtavel.user.data.network.model.DataDocument;
import com.ixtavel.user.data.network.model.DataEstimateFare;
import com.ixtavel.user.data.network.model.DataLegalValidation;
import com.ixtavel.user.data.network.model.DataRide2;
import com.ixtavel.user.data.network.model.DataService;
import com.ixtavel.user.data.network.model.RateCardResponse;
import com.ixtavel.user.data.network.model.TeltetroData;

public interface ServiceIView extends MvpView {

    void onSuccess(DataEstimateFare dataEstimateFare);

    void onSuccess(RateCardResponse response);

    void onSuccess(DataLegalValidation dataLegalValidation);

    void onSuccess(DataDocument response);

    void onSuccess(DataRide2 ridePlaceHolder);

    void onSuccess(DataCouponUsage dataCouponUsage);

    void onSuccess(DataService services);

    void onSuccess(TeltetroData teltetroData);

    @Override
    void onError(Throwable e);
}
