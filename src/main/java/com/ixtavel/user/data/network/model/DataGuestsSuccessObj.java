/*
 * Represents one guest record that arrives as a single object. It has the same scalar keys as
 * DataGuestsObj, but nests a GuestSuccess under "Guest" and a User under "User", and has no
 * GuestUser or otherPassenger fields. Values are stored exactly as parsed, with nothing derived.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataGuestsSuccessObj {

    @SerializedName("country_code")
    @Expose
    private String countryCode;
    /**
     * The timestamps stay as the raw JSON strings.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;
    /**
     * Key matching is case-sensitive, so "Guest" and "User" must appear capitalised in the JSON
     * for these objects to be filled; otherwise they stay null.
     */
    @SerializedName("Guest")
    @Expose
    private GuestSuccess guest;
    /**
     * The int ids default to 0 when their keys are missing; for example, a response without
     * "guest_user_id" makes getGuestUserId() return 0.
     */
    @SerializedName("guest_id")
    @Expose
    private int guestId;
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
    @SerializedName("User")
    @Expose
    private User user;
    @SerializedName("user_id")
    @Expose
    private int userId;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public GuestSuccess getGuest() {
        return guest;
    }

    public int getGuestId() {
        return guestId;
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

    public User getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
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

    public void setGuest(GuestSuccess guest) {
        this.guest = guest;
    }

    public void setGuestId(int guestId) {
        this.guestId = guestId;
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

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
