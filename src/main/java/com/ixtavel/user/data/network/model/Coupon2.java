package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One promocode usage as listed by api/promocode-usages.
 */
public class Coupon2 {

    /**
     * The id of the usage record (saved as coupon_usage_id), not of the promocode.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("promocode_id")
    @Expose
    private Integer promocodeId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * The ride the coupon was used on; null while it is only added.
     */
    @SerializedName("user_request_id")
    @Expose
    private Integer userRequestId;
    /**
     * "added", "used" or "expired"; callers compare it ignoring case.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Order in which added coupons are applied, lowest first.
     */
    @SerializedName("priority")
    @Expose
    private Integer priority;
    /**
     * Timestamps stay as the raw strings the server sends; nothing here parses them.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Present only when the request asks for the relation (with[]=Promocode); null otherwise.
     */
    @SerializedName("Promocode")
    @Expose
    private Promocode promocode;

    public Integer getId() {
        return id;
    }

    public Integer getPromocodeId() {
        return promocodeId;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getUserRequestId() {
        return userRequestId;
    }

    public String getStatus() {
        return status;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Promocode getPromocode() {
        return promocode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPromocodeId(Integer promocodeId) {
        this.promocodeId = promocodeId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserRequestId(Integer userRequestId) {
        this.userRequestId = userRequestId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setPromocode(Promocode promocode) {
        this.promocode = promocode;
    }
}
