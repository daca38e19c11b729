package com.ixtavel.user.ui.fragment.coupon_history;

import app.coupon.callbacks.CouponHistoryErrorConsumer;
import app.coupon.callbacks.CouponHistorySuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponHistoryPresenter<V extends CouponHistoryIView> extends BasePresenter<V> {

    /**
     * Fetches the user's coupons; the list or the error reaches the view on the main thread.
     */
    public void coupon() {
        APIClient.getAPIClient().coupon()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CouponHistorySuccessConsumer(this), new CouponHistoryErrorConsumer(this));
    }
}
