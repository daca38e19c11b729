/*
 * Holds the "data" array of guest records under a Java field name that differs from the JSON key;
 * getDataList and setDataList read and replace that list.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataGuests {

    @SerializedName("data")
    @Expose
    private List<DataGuestsObj> dataGuests;

    public List<DataGuestsObj> getDataList() {
        return dataGuests;
    }

    public void setDataList(List<DataGuestsObj> data) {
        this.dataGuests = data;
    }

}
