package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The current coupon of the user (api/promocode-usages with findOne=1).
 */
public class DataCouponUsage {

    /**
     * A single usage, because the request asks for findOne; null when the user has none.
     */
    @SerializedName("data")
    @Expose
    private Coupon2 coupon;

    public Coupon2 getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon2 coupon) {
        this.coupon = coupon;
    }
}
