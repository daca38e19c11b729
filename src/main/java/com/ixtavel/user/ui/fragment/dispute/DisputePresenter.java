package com.ixtavel.user.ui.fragment.dispute;

import app.dispute.consumers.DisputeErrorConsumer;
import app.dispute.consumers.DisputeSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Sends a dispute. The request runs on the computation scheduler and both consumers are called on
 * the main thread.
 */
public class DisputePresenter<V extends DisputeIView> extends BasePresenter<V> implements DisputeIPresenter<V> {

    @Override
    public void dispute(HashMap<String, Object> body) {
        APIClient.getAPIClient().dispute(body)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisputeSuccessConsumer(this), new DisputeErrorConsumer(this));
    }
}
