package com.ixtavel.user.ui.activity.receipt;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataSingleTrip;

/**
 * Receives the finished trip whose receipt is shown.
 */
public interface ReceiptIView extends MvpView {
    @Override
    void onError(Throwable e);

    void onSuccess(DataSingleTrip dataSingleTrip);
}
