package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of api/promocodes/add: the coupon just added, with its promocode.
 */
public class DataCoupon {

    /**
     * Null when the response has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private DataCouponContents dataCouponContents;

    public DataCouponContents getDataCouponContents() {
        return dataCouponContents;
    }

    public void setDataCouponContents(DataCouponContents dataCouponContents) {
        this.dataCouponContents = dataCouponContents;
    }

    /**
     * The "data" object of the answer.
     */
    public static class DataCouponContents {

        /**
         * The usage record created for the user; its "Promocode" holds the code itself.
         */
        @SerializedName("coupon")
        @Expose
        private Coupon coupon;

        public Coupon getCoupon() {
            return coupon;
        }

        public void setCoupon(Coupon coupon) {
            this.coupon = coupon;
        }
    }
}
