package com.ixtavel.user.ui.fragment.schedule;

import app.schedule.listeners.ScheduleErrorConsumer;
import app.schedule.listeners.ScheduleSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SchedulePresenter<V extends ScheduleIView> extends BasePresenter<V> {

    /**
     * Sends the ride request with its schedule_date and schedule_time. Loading is shown before the
     * call; the view hides it in its callbacks.
     */
    public void sendRequest(HashMap<String, Object> request) {
        getMvpView().showLoading();
        APIClient.getAPIClient().sendRequest(request)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScheduleSuccessConsumer(this), new ScheduleErrorConsumer(this));
    }
}
