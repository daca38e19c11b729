/*
 * Gson model of a newly created ride request: one private field per JSON key with plain accessors,
 * and no validation or derived values. Pickup fields carry the s prefix and drop-off fields the d
 * prefix, each as an address plus a latitude and longitude pair, so building a LatLng needs both
 * Doubles checked for null first. Gson maps by the SerializedName on each field, not by accessor
 * names, so accessors such as getSAddress can be renamed without touching the JSON.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A ride request as created; DataRide holds it under "data". DataRideObj2 is the fuller record of
 * the mat-offer endpoint.
 */
public class DataRideObj {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * A String, unlike the numeric id. The two are separate keys, and neither is derived from the
     * other here.
     */
    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * Boxed, so a null provider_id stays null instead of becoming 0.
     */
    @SerializedName("provider_id")
    @Expose
    private Integer providerId;
    @SerializedName("service_type_id")
    @Expose
    private Integer serviceTypeId;
    /**
     * The raw status text; nothing here limits it to a known set of values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Kept as free text like status; no mapping to payment types happens in this class.
     */
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    @SerializedName("s_address")
    @Expose
    private String sAddress;
    /**
     * Double so callers can hand the value straight to LatLng. Gson reads a JSON number or a
     * numeric string into it; it is null when absent, and unboxing a null throws.
     */
    @SerializedName("s_latitude")
    @Expose
    private Double sLatitude;
    /**
     * Pairs with sLatitude. Both must be non-null before a pickup LatLng is built, because
     * unboxing either one when null throws.
     */
    @SerializedName("s_longitude")
    @Expose
    private Double sLongitude;
    @SerializedName("d_address")
    @Expose
    private String dAddress;
    /**
     * Drop-off coordinates follow the same rules as the pickup ones and stay null when the JSON
     * has no d_latitude or d_longitude key.
     */
    @SerializedName("d_latitude")
    @Expose
    private Double dLatitude;
    @SerializedName("d_longitude")
    @Expose
    private Double dLongitude;
    /**
     * Timestamps stay as the raw strings the server sends; nothing here parses them.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public Integer getId() {
        return id;
    }

    public String getBookingId() {
        return bookingId;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getProviderId() {
        return providerId;
    }

    public Integer getServiceTypeId() {
        return serviceTypeId;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getSAddress() {
        return sAddress;
    }

    public Double getSLatitude() {
        return sLatitude;
    }

    public Double getSLongitude() {
        return sLongitude;
    }

    public String getDAddress() {
        return dAddress;
    }

    public Double getDLatitude() {
        return dLatitude;
    }

    public Double getDLongitude() {
        return dLongitude;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }

    public void setServiceTypeId(Integer serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setSAddress(String sAddress) {
        this.sAddress = sAddress;
    }

    /**
     * Accepts null, which a later unboxing, for example when building a LatLng, turns into a
     * NullPointerException.
     */
    public void setSLatitude(Double sLatitude) {
        this.sLatitude = sLatitude;
    }

    public void setSLongitude(Double sLongitude) {
        this.sLongitude = sLongitude;
    }

    public void setDAddress(String dAddress) {
        this.dAddress = dAddress;
    }

    public void setDLatitude(Double dLatitude) {
        this.dLatitude = dLatitude;
    }

    public void setDLongitude(Double dLongitude) {
        this.dLongitude = dLongitude;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
