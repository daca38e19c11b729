package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A promotional code. It is nested under the capitalised key "Promocode" in rides, coupon usages
 * and referrals when the request asks for that relation (with[]=Promocode).
 */
public class Promocode {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("promo_code")
    @Expose
    private String promoCode;
    /**
     * For example "influencer" or "coupon"; other values are shown with a neutral style.
     */
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Whole number, either an amount or a percent depending on discountType ("amount" or
     * "percent"). Callers format it with %d, so it stays an Integer; a fractional JSON value fails
     * the parse. Null when absent.
     */
    @SerializedName("discount")
    @Expose
    private Integer discount;
    @SerializedName("discount_type")
    @Expose
    private String discountType;
    /**
     * Timestamps stay as the raw strings the server sends; nothing here parses them. The api/
     * server sends ISO-8601 UTC, e.g. "2021-05-01T14:30:00.000Z".
     */
    @SerializedName("expiration")
    @Expose
    private String expiration;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getId() {
        return id;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getCategory() {
        return category;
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

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
