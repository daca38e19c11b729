/*
 * Holds a login response: the CONNECTION_KEY, a token, social name and id, a user id and a nested
 * UserFromNode user, plus verified, new-device and new-account flags. Unlike the other mapped
 * fields, is_new_device and is_new_account carry no @Expose annotation.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataLoginObj {

    /**
     * The key "CONNECTION_KEY" is upper case and must match the JSON exactly.
     */
    @SerializedName("CONNECTION_KEY")
    @Expose
    private String connectionKey;
    @SerializedName("social")
    @Expose
    private String social;
    @SerializedName("social_id")
    @Expose
    private String socialId;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("user")
    @Expose
    private UserFromNode user;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("is_new_device")
    private Boolean isNewDevice = true;

    public Boolean isNewAccount() {
        return isNewAccount;
    }

    @SerializedName("is_new_account")

    private Boolean isNewAccount;

    /**
     * Declared as a primitive boolean, so a missing "verified" key reads as false.
     */
    @SerializedName("verified")
    @Expose
    private boolean verified;

    public String getConnectionKey() {
        return connectionKey;
    }

    public String getSocial() {
        return social;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getToken() {
        return token;
    }

    public UserFromNode getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public boolean getVerified() {
        return verified;
    }

    public void setConnectionKey(String connectionKey) {
        this.connectionKey = connectionKey;
    }

    public void setNewAccount(Boolean newAccount) {
        isNewAccount = newAccount;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserFromNode user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public Boolean isNewDevice() {
        return isNewDevice;
    }

    public void setNewDevice(Boolean newDevice) {
        isNewDevice = newDevice;
    }
}
