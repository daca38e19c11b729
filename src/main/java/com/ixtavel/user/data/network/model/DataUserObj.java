/*
 * Holds a user profile as Gson reads it from JSON: names, contact details, social login ids,
 * referral code, payment mode, wallet balance and currency. Nearly every value is a String or
 * boxed number that stays null when its key is absent. Only isEmailVerified is a primitive, and it
 * defaults to false. Accessors only read or replace fields. walletBalance and currency have
 * getters but no setters, so outside Gson they are filled only by parsing.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataUserObj {

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * The rating arrives as a String, so numeric use needs parsing by the caller, which must
     * handle null and non-numeric text.
     */
    @SerializedName("rating")
    @Expose
    private String rating;

    /**
     * Bound to the JSON key id but named userId in Java; getUserId and setUserId read and write
     * it. Editing the annotation string would stop it from being filled.
     */
    @SerializedName("id")
    @Expose
    private Integer userId;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("google_social_id")
    @Expose
    private String googleSocialId;

    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * A raw date string with no format check or parsing here.
     */
    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("email_verified_at")
    @Expose
    private String emailVerifiedAt;

    @SerializedName("picture")
    @Expose
    private String picture;

    @SerializedName("facebook_social_id")
    @Expose
    private String facebookSocialId;

    @SerializedName("referral_code")
    @Expose
    private String referralCode;

    @SerializedName("emergency_contact2")
    @Expose
    private String emergencyContact2;

    /**
     * A primitive, so an absent key leaves it false, and Gson skips a JSON null for primitive
     * fields rather than failing. It is stored separately from emailVerifiedAt, and nothing keeps
     * the two consistent.
     */
    @SerializedName("is_email_verified")
    @Expose
    private boolean isEmailVerified;

    @SerializedName("emergency_contact1")
    @Expose
    private String emergencyContact1;

    @SerializedName("one_signal_player_id")
    @Expose
    private String oneSignalPlayerId;

    /**
     * The fiat wallet's balance.
     */
    @SerializedName("wallet_balance")
    @Expose
    private Double walletBalance;
    /**
     * The balance carries no unit of its own, and this string is the only currency information in
     * the class. Read the two together.
     */
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("country_code")
    @Expose
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailVerifiedAt() {
        return emailVerifiedAt;
    }

    public String getEmergencyContact1() {
        return emergencyContact1;
    }

    public String getEmergencyContact2() {
        return emergencyContact2;
    }

    public String getFacebookSocialId() {
        return facebookSocialId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getGoogleSocialId() {
        return googleSocialId;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOneSignalPlayerId() {
        return oneSignalPlayerId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPicture() {
        return picture;
    }

    public String getRating() {
        return rating;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Returns the primitive flag, so the result is never null.
     */
    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The setter drops the "is" prefix that the getter keeps. The parameter name differs from the
     * field, so the assignment needs no "this".
     */
    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public void setEmailVerifiedAt(String emailVerifiedAt) {
        this.emailVerifiedAt = emailVerifiedAt;
    }

    public void setEmergencyContact1(String emergencyContact1) {
        this.emergencyContact1 = emergencyContact1;
    }

    public void setEmergencyContact2(String emergencyContact2) {
        this.emergencyContact2 = emergencyContact2;
    }

    public void setFacebookSocialId(String facebookSocialId) {
        this.facebookSocialId = facebookSocialId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoogleSocialId(String googleSocialId) {
        this.googleSocialId = googleSocialId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOneSignalPlayerId(String oneSignalPlayerId) {
        this.oneSignalPlayerId = oneSignalPlayerId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Null when wallet_balance is absent, and unboxing it without a check throws
     * NullPointerException. As a Double it can show binary rounding when summed; for example, 0.1
     * + 0.2 gives 0.30000000000000004.
     */
    public Double getWalletBalance() {
        return walletBalance;
    }

    public String getCurrency() {
        return currency;
    }
}
