package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of php/user/forgot/password.
 */
public class ForgotResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The account found for the number, carrying the otp, email and id the reset screen needs.
     */
    @SerializedName("user")
    @Expose
    private User user;

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
