package com.ixtavel.user.ui.activity.referral;

import app.ui.referral.ReferralErrorConsumer;
import app.ui.referral.ReferralFailureConsumer;
import app.ui.referral.ReferralListConsumer;
import app.ui.referral.ReferralSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Each request runs on the computation scheduler and its result reaches the view on the main
 * thread, through consumers that are given this presenter.
 */
public class ReferralPresenter<V extends ReferralIView> extends BasePresenter<V> {

    public void referrals(HashMap<String, Object> filters) {
        APIClient.getAPIClient().referrals(filters)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReferralListConsumer(this), new ReferralErrorConsumer(this));
    }

    /**
     * Claims the reward of a referral whose required rides are done.
     */
    public void putReferralReward(String referralId) {
        APIClient.getAPIClient().putReferralReward(referralId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReferralSuccessConsumer(this), new ReferralFailureConsumer(this));
    }
}
