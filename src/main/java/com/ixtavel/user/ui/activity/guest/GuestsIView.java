/*
 * Callbacks a guest screen receives: the loaded guest data, or the failure.
 */
package com.ixtavel.user.ui.activity.guest;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataGuests;

public interface GuestsIView extends MvpView {
    void onSuccess(DataGuests data);

    @Override
    void onError(Throwable e);
}
