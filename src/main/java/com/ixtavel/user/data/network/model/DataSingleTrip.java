/*
 * Wraps one DatumTrip under the JSON key data; DataTrips holds the list form of the same key.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataSingleTrip {

    @SerializedName("data")
    @Expose
    private DatumTrip data;

    public DatumTrip getData() {
        return data;
    }

    public void setData(DatumTrip data) {
        this.data = data;
    }

}
