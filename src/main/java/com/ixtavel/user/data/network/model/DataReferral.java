/*
 * Holds the "data" array of a referral response as DataReferralObj items; Gson leaves the list
 * null when the key is missing.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataReferral {

    @SerializedName("data")
    @Expose
    private List<DataReferralObj> data;

    public List<DataReferralObj> getData() {
        return data;
    }

    public void setData(List<DataReferralObj> data) {
        this.data = data;
    }
}
