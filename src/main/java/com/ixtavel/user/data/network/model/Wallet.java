package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a wallet top-up (php/user/add/money, php/user/add/razor/money).
 */
public class Wallet {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The user after the top-up, with the new wallet balance.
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
