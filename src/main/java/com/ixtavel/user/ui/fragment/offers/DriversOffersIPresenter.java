/*
 * Declares offers presenter calls to send an updated offer, reject or accept an offer, and cancel
 * a request with extra parameters.
 */
package com.ixtavel.user.ui.fragment.offers;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;

public interface DriversOffersIPresenter<V extends DriversOffersIView> extends MvpPresenter<V> {
    void updateOffer(HashMap<String, Object> params);

    void rejectOffer(String api_offer_reject);

    void acceptOffer(String api_offer_accept);

    void cancelRequest(String api_user_request, HashMap<String, Object> params);

}
