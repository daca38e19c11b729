package com.ixtavel.user.ui.fragment.coupon_history;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.Coupon;

import java.util.List;

/**
 * Callbacks of the passbook's coupon tab.
 */
public interface CouponHistoryIView extends MvpView {
    /**
     * The user's coupons as the server lists them; failures go to onError.
     */
    void onSuccess(List<Coupon> coupons);

    @Override
    void onError(Throwable e);
}
