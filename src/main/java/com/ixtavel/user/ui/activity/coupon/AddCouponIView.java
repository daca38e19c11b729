/*
 * Coupon view callbacks: a generic success, a success carrying DataCoupon, or an error.
 */
package com.ixtavel.user.ui.activity.coupon;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataCoupon;

public interface AddCouponIView  extends MvpView {
    void onSuccess(Object user);
    @Override
    void onError(Throwable e);
    void onSuccess(DataCoupon data);


}
