package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The coupon usages of the user (api/promocode-usages), in the order the request sorted them.
 */
public class DataCouponUsageList {

    /**
     * Null when the response has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<Coupon2> couponList;

    public List<Coupon2> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon2> couponList) {
        this.couponList = couponList;
    }
}
