/*
 * Holds the token set Gson reads from the OTP check, one field per snake_case key; the class
 * stores and returns the strings unchanged and does no expiry sums itself.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OAuth token of the php backend (php/user/verify/otp).
 */
public class Token {

    /**
     * For example "Bearer"; callers join it with the access token by a space.
     */
    @SerializedName("token_type")
    @Expose
    private String tokenType;
    @SerializedName("access_token")
    @Expose
    private String accessToken;
    @SerializedName("refresh_token")
    @Expose
    private String refreshToken;
    /**
     * Lifetime in seconds.
     */
    @SerializedName("expires_in")
    @Expose
    private Long expiresIn;

    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Seconds as sent, boxed and null when absent; for a deadline add it to the time of receipt,
     * e.g. 3600 received at 12:00 means 13:00.
     */
    public Long getExpiresIn() {
        return expiresIn;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
