/*
 * Holds one record, read from JSON by Gson, that ties a referral id to a user request id along
 * with a status string and three timestamp strings. Each field is filled from the key named in its
 * SerializedName annotation and is read or replaced through a plain getter and setter, with no
 * checks or conversion.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralUserRequestPivot {

    /**
     * The timestamps stay as the raw strings from the JSON and are never parsed here, so any date
     * format comes through unchanged.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Integer ids are null when their key is missing, so unboxing one into an int throws
     * NullPointerException.
     */
    @SerializedName("referral_id")
    @Expose
    private Integer referralId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user_request_id")
    @Expose
    private Integer userRequestId;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public Integer getId() {
        return id;
    }

    public Integer getReferralId() {
        return referralId;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserRequestId() {
        return userRequestId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setReferralId(Integer referralId) {
        this.referralId = referralId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserRequestId(Integer userRequestId) {
        this.userRequestId = userRequestId;
    }

}
