/*
 * Has the same shape as DataUser, one DataUserObj under the JSON key data, so the same payload
 * parses with either class.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataUpload {

    @SerializedName("data")
    @Expose
    private DataUserObj data;

    public DataUserObj getData() {
        return data;
    }

    public void setData(DataUserObj data) {
        this.data = data;
    }

}
