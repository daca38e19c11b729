/*
 * Lists the callbacks through which the main screen receives the results of presenter requests.
 * Most successes share the name onSuccess and are told apart only by parameter type, so the static
 * type of a response decides which overload runs. A few results use separate names to avoid that
 * clash.
 */
package com.ixtavel.user.ui.activity.main;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.AddressResponse;
import com.ixtavel.user.data.network.model.Card;
import com.ixtavel.user.data.network.model.DataBanner;
import com.ixtavel.user.data.network.model.DataCouponUsageList;
import com.ixtavel.user.data.network.model.DataDocument;
import com.ixtavel.user.data.network.model.DataMultipleSettings;
import com.ixtavel.user.data.network.model.DataNotificationsCount;
import com.ixtavel.user.data.network.model.DataOffer;
import com.ixtavel.user.data.network.model.DataResponse;
import com.ixtavel.user.data.network.model.DataRoulette;
import com.ixtavel.user.data.network.model.DataSettings;
import com.ixtavel.user.data.network.model.DataUpload;
import com.ixtavel.user.data.network.model.DataUser;
import com.ixtavel.user.data.network.model.Provider;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;

public interface MainIView extends MvpView {

    /**
     * Every failed presenter request ends here, with one call per failure.
     */
    @Override
    void onError(Throwable e);

    /**
     * Receives rideNow responses, whose observable is typed as Object.
     */
    void onSuccess(Object object);

    void onSuccess(DataUpload responses);

    void onSuccess(DataUser responses);

    void onSuccess(AddressResponse responses);

    void onSuccess(JsonElement responses);

    void onSuccess(DataMultipleSettings responses);

    void onSuccess(DataSettings responses);

    void onSuccess(DataBanner list);

    void onSuccessCoupons(DataCouponUsageList datum);

    /**
     * Takes Object yet stays apart from onSuccess(Object): orderCoupon results arrive here.
     */
    void onSuccessReorder(Object body);

    void onSuccessAccepted(DataOffer datum);

    void onCardsSuccess(List<Card> cards);

    void onSuccess(DataRoulette datum);

    void onSuccess(List<Provider> providerList);

    void onSuccess(DataResponse response);

    /**
     * Receives the result of updateProviders, together with the same request map that was sent.
     */
    void onSuccess(List<Provider> list, HashMap body);

    void onSuccess(DataDocument datum);

    void onSuccess(DataNotificationsCount datum);
}
