package com.ixtavel.user.ui.fragment.service;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataCoupon;

/**
 * Callbacks of the coupon screen of the ride request. The DataCoupon overload carries the coupon
 * that was just added; the Object one reports a removed coupon.
 */
public interface CouponfIView extends MvpView {
    void onSuccess(Object object);

    void onSuccess(DataCoupon data);

    @Override
    void onError(Throwable e);
}
