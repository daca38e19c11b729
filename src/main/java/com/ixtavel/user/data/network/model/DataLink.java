/*
 * Wraps a DataLinkObj under "data", pre-filled with an empty instance so a response without that
 * key still yields a non-null object.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataLink {

    @SerializedName("data")
    @Expose
    private DataLinkObj data = new DataLinkObj();

    public DataLinkObj getData() {
        return data;
    }

    public void setData(DataLinkObj data) {
        this.data = data;
    }

}
