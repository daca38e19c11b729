/*
 * Adds a promo code with a boolean flag, or removes a coupon by id.
 */
package com.ixtavel.user.ui.activity.coupon;

import com.ixtavel.user.base.MvpPresenter;

public interface AddCouponIPresenter<V extends AddCouponIView> extends MvpPresenter<V> {
    void addCoupon(String coupon,boolean openCoupon);
    void removeCoupon(String couponId);
}
