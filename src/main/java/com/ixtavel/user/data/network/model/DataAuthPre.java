package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the pre-authentication check (api/auth/v2/pre/user) for a mobile number.
 */
public class DataAuthPre {

    /**
     * The user already registered with the number, or null when the number is new.
     */
    @SerializedName("data")
    @Expose
    private UserFromNode data;

    public UserFromNode getData() {
        return data;
    }

    public void setData(UserFromNode data) {
        this.data = data;
    }
}
