/*
 * Callbacks for the location picking screen; the two onSuccess overloads are told apart only by
 * their argument type, and onSuccessAddress takes an untyped response.
 */
package com.ixtavel.user.ui.activity.location_pick;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataFavourite;
import com.ixtavel.user.data.network.model.DataFavourite2;

public interface LocationBaseIView extends MvpView {


    void onSuccess(DataFavourite response);

    void onSuccessAddress(Object response);

    @Override
    void onError(Throwable throwable);

    void onSuccess(DataFavourite2 response);
}
