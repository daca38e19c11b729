/*
 * Wraps the favourite locations found under the JSON "data" key; getData() returns null when that
 * key is absent, since no default object is built.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataFavourite {

    @SerializedName("data")
    @Expose
    private DataFavouriteLocations data;

    public DataFavouriteLocations getData() {
        return data;
    }

    public void setData(DataFavouriteLocations data) {
        this.data = data;
    }

}
