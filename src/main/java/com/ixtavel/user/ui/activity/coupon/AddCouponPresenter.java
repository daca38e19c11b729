/*
 * Sends coupon add and remove requests through APIClient on the computation scheduler. Results are
 * delivered on the Android main thread to consumer objects built around this presenter.
 */
package com.ixtavel.user.ui.activity.coupon;

import app.coupon.CouponAddErrorConsumer;
import app.coupon.CouponAddErrorConsumerAlt;
import app.coupon.CouponDataConsumer;
import app.coupon.CouponSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddCouponPresenter<V extends AddCouponIView> extends BasePresenter<V>
        implements AddCouponIPresenter<V> {

    @Override
    public void removeCoupon(String couponId) {
        // Removal uses a different pair of success and error consumers than adding does.
        APIClient.getAPIClient()
                .removeCoupon(couponId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponSuccessConsumer(this), new CouponAddErrorConsumerAlt(this));
    }


    @Override
    public void addCoupon(String promoCode, boolean openCouponsOnFinish) {
        // The openCouponsOnFinish flag goes into the API request itself, not to the consumers,
        // unlike the card presenter's openCard flags.
        APIClient.getAPIClient()
                .addCoupon(promoCode, openCouponsOnFinish)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponDataConsumer(this), new CouponAddErrorConsumer(this));
    }
}
