/*
 * Callbacks for a registration screen: onSuccess gets the server's RegisterResponse, and onError
 * gets the failure.
 */
package com.ixtavel.user.ui.activity.register;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.RegisterResponse;

public interface RegisterIView extends MvpView {
    void onSuccess(RegisterResponse registerResponse);

    @Override
    void onError(Throwable e);

}
