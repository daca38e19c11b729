/*
 * Callbacks through which the settings presenter hands back favourite-location data, an address
 * result or an error to the screen.
 */
package com.ixtavel.user.ui.activity.setting;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataFavourite2;

public interface SettingsIView extends MvpView {

    void onSuccess(DataFavourite2 dataFavourite2);

    void onSuccessAddress(Object status);

    @Override
    void onError(Throwable e);
}
