/*
 * Wraps one DataRideObj under "data". The field starts with a fresh instance, so an absent key
 * leaves an empty object rather than null.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataRide {

    @SerializedName("data")
    @Expose
    private DataRideObj data = new DataRideObj();

    public DataRideObj getData() {
        return data;
    }

    public void setData(DataRideObj data) {
        this.data = data;
    }

}
