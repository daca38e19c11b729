/*
 * Maps a "data" array of DataFavouriteLocationsObj2 entries, whereas DataFavourite reads "data" as
 * one object with home, work and recent; the list is null when the key is missing.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataFavourite2 {

    @SerializedName("data")
    @Expose
    private List<DataFavouriteLocationsObj2> data;

    public List<DataFavouriteLocationsObj2> getData() {
        return data;
    }

    public void setData(List<DataFavouriteLocationsObj2> data) {
        this.data = data;
    }
}
