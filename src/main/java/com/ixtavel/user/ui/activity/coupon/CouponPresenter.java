package com.ixtavel.user.ui.activity.coupon;

import app.coupon.CouponLoadErrorConsumer;
import app.coupon.CouponReorderConsumer;
import app.coupon.CouponReorderErrorConsumer;
import app.coupon.CouponUsageErrorConsumer;
import app.coupon.CouponUsageListConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Lists, applies, reorders and removes the user's coupons (promocode usages). Each result reaches
 * the attached CouponIView on the main thread.
 */
public class CouponPresenter<V extends CouponIView> extends BasePresenter<V> {

    /**
     * The filters (status, sort order, relations) go to the server as query parameters.
     */
    public void couponsList(HashMap<String, Object> params) {
        APIClient.getAPIClient()
                .couponsList(params)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponUsageListConsumer(this), new CouponUsageErrorConsumer(this));
    }

    /**
     * Gives the coupon usage the priority given, 1 being the first coupon used.
     */
    public void orderCoupon(String couponUsageId, int priority) {
        APIClient.getAPIClient()
                .orderCoupon(couponUsageId, priority)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponReorderConsumer(this), new CouponReorderErrorConsumer(this));
    }

    /**
     * Deletes the coupon usage with this id.
     */
    public void removeCoupon(String couponUsageId) {
        APIClient.getAPIClient()
                .removeCoupon(couponUsageId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> getMvpView().onSuccessRemoved(data), new CouponLoadErrorConsumer(this));
    }

    /**
     * Adds the promo code to the user's coupons, as the add-coupon screen does.
     */
    public void applyCoupon(String promoCode) {
        APIClient.getAPIClient()
                .addCoupon(promoCode, true)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> getMvpView().onSuccessApplied(data), new CouponLoadErrorConsumer(this));
    }
}
