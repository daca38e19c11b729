/*
 * Wraps a DataSettingsObj under data together with a now string taken as received. Neither value
 * is parsed or checked, and each is null when its key is absent.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataSettings {

    @SerializedName("data")
    @Expose
    private DataSettingsObj data;

    @SerializedName("now")
    @Expose
    private String now;

    public DataSettingsObj getData() {
        return data;
    }

    public String getNow() {
        return now;
    }

    public void setData(DataSettingsObj data) {
        this.data = data;
    }

    public void setNow(String now) {
        this.now = now;
    }
}
