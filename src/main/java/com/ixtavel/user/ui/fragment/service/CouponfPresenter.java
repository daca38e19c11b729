package com.ixtavel.user.ui.fragment.service;

import app.service.listeners.CouponDataConsumer;
import app.service.listeners.CouponErrorConsumer;
import app.service.listeners.CouponFailureConsumer;
import app.service.listeners.CouponSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Adds and removes the rider's coupon from the ride request screen. Both calls run off the main
 * thread and report back on it.
 */
public class CouponfPresenter<V extends CouponfIView> extends BasePresenter<V> {

    public void addCoupon(String promoCode, boolean overrideAccepted) {
        APIClient.getAPIClient()
                .addCoupon(promoCode, overrideAccepted)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponDataConsumer(this), new CouponErrorConsumer(this));
    }

    /**
     * couponUsageId is the id of the rider's coupon usage, so the DELETE overload is called.
     */
    public void removeCoupon(String couponUsageId) {
        APIClient.getAPIClient()
                .removeCoupon(couponUsageId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponSuccessConsumer(this), new CouponFailureConsumer(this));
    }
}
