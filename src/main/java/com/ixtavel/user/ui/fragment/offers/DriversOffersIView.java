/*
 * Callbacks for the offers screen: one success method each for update, reject and accept, plus a
 * generic onSuccess.
 */
package com.ixtavel.user.ui.fragment.offers;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataOffer;

public interface DriversOffersIView extends MvpView {
    void onSuccessUpdate(DataOffer dataOffer);

    void onSuccessRejected(DataOffer dataOffer);

    void onSuccessAccepted(DataOffer dataOffer);

    void onSuccess(Object object);

    @Override
    void onError(Throwable e);
}
