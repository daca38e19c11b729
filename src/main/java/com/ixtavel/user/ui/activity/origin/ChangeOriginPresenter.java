/*
 * Sends an origin update through APIClient and subscribes on the computation scheduler. Results
 * are delivered on the main thread to two consumers that receive this presenter and pass success
 * or failure on. The call returns at once.
 */
package com.ixtavel.user.ui.activity.origin;

import app.origin.address.ChangeOriginErrorConsumer;
import app.origin.address.ChangeOriginSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ChangeOriginPresenter<V extends ChangeOriginIView> extends BasePresenter<V> implements ChangeOriginIPresenter<V> {

    @Override
    public void updateOrigin(String tripId, HashMap<String, Object> map) {
        // The trip id and field map are forwarded as given; the activity builds the map from the
        // accepted point and address.
        APIClient.getAPIClient()
                .updateOrigin(tripId, map)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeOriginSuccessConsumer(this),
                        new ChangeOriginErrorConsumer(this));
    }


}
