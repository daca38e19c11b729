/*
 * Wraps one DataUserObj under the JSON key data. Its field and accessors match DataUpload exactly.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataUser {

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
