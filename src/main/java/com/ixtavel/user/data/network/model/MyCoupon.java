package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A promocode offered to the user in the coupon sheet.
 */
public class MyCoupon {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("promo_code")
    @Expose
    private String promoCode;
    /**
     * An amount or a percent depending on discountType ("amount" or "percent").
     */
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("discount_type")
    @Expose
    private String discountType;
    /**
     * Timestamps stay as the raw strings the server sends; nothing here parses them.
     */
    @SerializedName("expiration")
    @Expose
    private String expiration;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The user's usage of this code, or null when it has not been applied yet.
     */
    @SerializedName("promocodeusage")
    @Expose
    private Coupon2 promocodeusage;

    public Integer getId() {
        return id;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public Integer getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getStatus() {
        return status;
    }

    public Coupon2 getPromocodeusage() {
        return promocodeusage;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPromocodeusage(Coupon2 promocodeusage) {
        this.promocodeusage = promocodeusage;
    }
}
