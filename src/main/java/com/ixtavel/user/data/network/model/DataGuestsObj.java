/*
 * Represents one guest record from JSON: the owning user_id, the guest's ids and mobile number
 * with country code, nested Guest and GuestUser objects under capitalised keys, timestamps and an
 * otherPassenger flag. The class only stores what Gson reads or what callers set, so no field is
 * parsed or checked.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataGuestsObj {

    @SerializedName("country_code")
    @Expose
    private String countryCode;
    /**
     * created_at, updated_at and deleted_at are kept as unparsed strings, so any date handling
     * happens in callers.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;
    /**
     * The keys "Guest" and "GuestUser" start with capitals and must match the JSON exactly,
     * because Gson compares serialized names case-sensitively.
     */
    @SerializedName("Guest")
    @Expose
    private Guest guest;
    /**
     * The ids are primitive ints, so a missing key leaves 0 rather than null, and a value of 0
     * cannot be told apart from an absent id.
     */
    @SerializedName("guest_id")
    @Expose
    private int guestId;
    @SerializedName("GuestUser")
    @Expose
    private GuestUser guestUser;
    @SerializedName("guest_user_id")
    @Expose
    private int guestUserId;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user_id")
    @Expose
    private int userId;

    /**
     * Defaults to false and keeps that value when the JSON has no "otherPassenger" key;
     * setOtherPassenger can change it after parsing.
     */
    @SerializedName("otherPassenger")
    @Expose
    private boolean otherPassenger = false;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public Guest getGuest() {
        return guest;
    }

    public int getGuestId() {
        return guestId;
    }

    public GuestUser getGuestUser() {
        return guestUser;
    }

    public int getGuestUserId() {
        return guestUserId;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isOtherPassenger() {
        return otherPassenger;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setGuest(Guest guest) {
        this.guest = guest;
    }

    public void setGuestId(int guestId) {
        this.guestId = guestId;
    }

    public void setGuestUser(GuestUser guestUser) {
        this.guestUser = guestUser;
    }

    public void setGuestUserId(int guestUserId) {
        this.guestUserId = guestUserId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOtherPassenger(boolean otherPassenger) {
        this.otherPassenger = otherPassenger;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
