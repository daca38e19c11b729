/*
 * Wraps one DataRideObj2 under "data". The field starts with a fresh instance, so an absent key
 * leaves an empty object rather than null.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataRide2 {

    @SerializedName("data")
    @Expose
    private DataRideObj2 data = new DataRideObj2();

    public DataRideObj2 getData() {
        return data;
    }

    public void setData(DataRideObj2 data) {
        this.data = data;
    }

}
