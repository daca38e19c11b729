/*
 * Describes an offer record from JSON: an integer amount with a message, who made the offer, its
 * status, the provider and provider service as nested objects, and the user and user-request ids
 * it belongs to. Fields are stored as parsed and the class computes and validates nothing, so
 * status and offered_by are plain strings with no fixed set of values here.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance also needs the Provider and ProviderService objects it holds
 * to be serializable; otherwise writing it fails with NotSerializableException.
 */
public class DataOfferObj implements Serializable{

    /**
     * The amount is an Integer, so a fractional JSON value such as 12.5 cannot be held, and Gson
     * rejects it while parsing.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("offered_by")
    @Expose
    private String offeredBy;
    /**
     * The capitalised keys "Provider" and "ProviderService" must match the JSON case exactly; when
     * they are absent the nested objects are null, while provider_id may still be set.
     */
    @SerializedName("Provider")
    @Expose
    private Provider provider;
    @SerializedName("provider_id")
    @Expose
    private Integer providerId;
    @SerializedName("ProviderService")
    @Expose
    private ProviderService providerService;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * Links the offer to a request by its id only, with no request object nested here.
     */
    @SerializedName("user_request_id")
    @Expose
    private Integer userRequestId;

    public Integer getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public Integer getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getOfferedBy() {
        return offeredBy;
    }

    public Provider getProvider() {
        return provider;
    }

    public Integer getProviderId() {
        return providerId;
    }

    public ProviderService getProviderService() {
        return providerService;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getUserRequestId() {
        return userRequestId;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOfferedBy(String offeredBy) {
        this.offeredBy = offeredBy;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }

    public void setProviderService(ProviderService providerService) {
        this.providerService = providerService;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserRequestId(Integer userRequestId) {
        this.userRequestId = userRequestId;
    }

}
