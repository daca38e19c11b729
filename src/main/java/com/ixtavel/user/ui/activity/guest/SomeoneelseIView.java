/*
 * Callbacks the guest form implements to receive either the server's guest reply or the request's
 * failure.
 */
package com.ixtavel.user.ui.activity.guest;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataGuestsSuccess;

public interface SomeoneelseIView extends MvpView {

    void onSuccess(DataGuestsSuccess dataGuestsSuccess);
    @Override
    void onError(Throwable e);

}
