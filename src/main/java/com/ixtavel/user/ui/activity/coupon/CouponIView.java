package com.ixtavel.user.ui.activity.coupon;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataCouponUsageList;

/**
 * Callbacks of the coupon list (CouponActivity) and the coupon sheet (CouponDialogFragment): one
 * per coupon request, all failures to onError.
 */
public interface CouponIView extends MvpView {
    void onSuccess(Object data);

    /**
     * The user's coupon usages for the requested status filter.
     */
    void onSuccessList(DataCouponUsageList dataCouponUsageList);

    /**
     * The coupon handed to applyCoupon was added to the user's coupons.
     */
    void onSuccessApplied(Object data);

    void onSuccessRemoved(Object data);

    void onSuccessReorder(Object data);

    @Override
    void onError(Throwable e);
}
