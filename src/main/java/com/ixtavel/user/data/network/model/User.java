/*
 * Holds one user's account, device, contact, location and payment details as Gson decodes them
 * from JSON, with each field bound to a snake_case key through @SerializedName. The class has no
 * logic: callers read and write the fields through plain getter and setter pairs, and nothing is
 * validated or derived. Every field carries @Expose, so the same keys take part whether or not the
 * Gson instance is set to skip unannotated fields.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so field initializers such
 * as the wallet balance default run before the JSON values are assigned.
 */
public class User {

    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("device_token")
    @Expose
    private String deviceToken;
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("emergency_contact1")
    @Expose
    private String emergencyContact1;
    @SerializedName("emergency_contact2")
    @Expose
    private String emergencyContact2;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * Boxed, so a missing or null id stays null, and unboxing it into an int without a check
     * throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * Typed as Object, so Gson's default handling yields a Double for a JSON number, a String for
     * a JSON string and null for null; callers must check the runtime type before use, and the
     * longitude field behaves the same way.
     */
    @SerializedName("latitude")
    @Expose
    private Object latitude;
    @SerializedName("login_by")
    @Expose
    private String loginBy;
    @SerializedName("longitude")
    @Expose
    private Object longitude;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("one_signal_player_id")
    @Expose
    private String oneSignalPlayerId;
    /**
     * Also boxed, so an absent otp reads back as null rather than zero.
     */
    @SerializedName("otp")
    @Expose
    private Integer otp;

    @SerializedName("picture")
    @Expose
    private String picture;

    /**
     * Starts at 0.0 so that a response without a wallet_balance key still gives a number; an
     * explicit JSON null overwrites it with null, and so does passing null to the setter.
     */
    @SerializedName("wallet_balance")
    @Expose
    private Double walletBalance = 0.0;

    @Expose
    @SerializedName("stripe_publishable_key")
    private String stripePublishableKey;

    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;

    @SerializedName("rating")
    @Expose
    private String rating;

    /**
     * The accessor names keep an underscore while the field is camelCase. The JSON key comes from
     * the annotation, so renaming these methods does not change serialization.
     */
    public String getCountry_code() {
        return countryCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceToken() {
        return deviceToken;
    }


    public String getDeviceType() {
        return deviceType;
    }

    public String getEmail() {
        return email;
    }

    public String getEmergencyContact1() {
        return emergencyContact1;
    }

    public String getEmergencyContact2() {
        return emergencyContact2;
    }

    public String getFirstName() {
        return firstName;
    }


    public String getGender() {
        return gender;
    }

    public Integer getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public Object getLatitude() {
        return latitude;
    }

    public String getLoginBy() {
        return loginBy;
    }

    public Object getLongitude() {
        return longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOneSignalPlayerId() {
        return oneSignalPlayerId;
    }

    public Integer getOtp() {
        return otp;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Can return null despite the 0.0 default, when the JSON held null or the setter was given
     * null.
     */
    public Double getWalletBalance() {
        return walletBalance;
    }


    public void setCountry_code(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmergencyContact1(String emergencyContact1) {
        this.emergencyContact1 = emergencyContact1;
    }

    public void setEmergencyContact2(String emergencyContact2) {
        this.emergencyContact2 = emergencyContact2;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public void setLoginBy(String loginBy) {
        this.loginBy = loginBy;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOneSignalPlayerId(String oneSignalPlayerId) {
        this.oneSignalPlayerId = oneSignalPlayerId;
    }

    public void setOtp(Integer otp) {
        this.otp = otp;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setWalletBalance(Double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getStripePublishableKey() {
        return stripePublishableKey;
    }

    public void setStripePublishableKey(String stripePublishableKey) {
        this.stripePublishableKey = stripePublishableKey;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRental_content() {
        return rental_content;
    }

    public void setRental_content(String rental_content) {
        this.rental_content = rental_content;
    }

    /**
     * Declared below its accessors. Declaration order makes no difference to Java or to Gson's
     * field binding, and the sos, social_unique_id, updated_at and other trailing fields follow
     * the same pattern.
     */
    @Expose
    @SerializedName("rental_content")
    private String rental_content;

    public String getSos() {
        return sos;
    }

    public void setSos(String sos) {
        this.sos = sos;
    }

    @SerializedName("sos")
    @Expose
    private String sos;

    /**
     * Object type, like the coordinates, so the value may arrive as a Double, a String, a map for
     * a JSON object, or null, depending on what the JSON holds.
     */
    public Object getSocialUniqueId() {
        return socialUniqueId;
    }

    public void setSocialUniqueId(Object socialUniqueId) {
        this.socialUniqueId = socialUniqueId;
    }

    @SerializedName("social_unique_id")
    @Expose
    private Object socialUniqueId;

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Stored as the raw string from the updated_at key; no date parsing happens here.
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getOutstation_content() {
        return outstation_content;
    }

    public void setOutstation_content(String outstation_content) {
        this.outstation_content = outstation_content;
    }

    /**
     * Object type, so the caller gets whatever Gson decoded from stripe_cust_id, such as a String
     * for a JSON string or null for JSON null, and has to cast accordingly.
     */
    @SerializedName("stripe_cust_id")

    @Expose

    private Object stripeCustId;

    public Object getStripeCustId() {
        return stripeCustId;
    }

    public void setStripeCustId(Object stripeCustId) {
        this.stripeCustId = stripeCustId;
    }

    @Expose

    @SerializedName("outstation_content")

    private String outstation_content;


}
