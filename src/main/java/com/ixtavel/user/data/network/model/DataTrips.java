/*
 * Wraps a list of DatumTrip under the JSON key data. The list is null rather than empty when the
 * key is absent.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataTrips {

    @SerializedName("data")
    @Expose
    private List<DatumTrip> data;

    public List<DatumTrip> getData() {
        return data;
    }

    public void setData(List<DatumTrip> data) {
        this.data = data;
    }

}
