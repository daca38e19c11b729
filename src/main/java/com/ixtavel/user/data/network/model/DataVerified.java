package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a document verification.
 */
public class DataVerified {

    /**
     * Null when the response has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private DataVerifiedObj data;

    public DataVerifiedObj getData() {
        return data;
    }

    public void setData(DataVerifiedObj data) {
        this.data = data;
    }
}
