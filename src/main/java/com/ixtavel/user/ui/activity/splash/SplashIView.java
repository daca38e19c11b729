/*
 * Callbacks the splash presenter uses to return settings, a user profile or an error.
 */
package com.ixtavel.user.ui.activity.splash;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataMultipleSettings;
import com.ixtavel.user.data.network.model.DataUser;

public interface SplashIView extends MvpView {
    @Override
    void onError(Throwable e);

    void onSuccess(DataMultipleSettings obj);

    void onSuccess(DataUser dataUser);
}
