/*
 * Wraps one DataRouletteObj under "data". The field starts with a fresh instance, so an absent key
 * leaves an empty object rather than null.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataRoulette {

    @SerializedName("data")
    @Expose
    private DataRouletteObj data = new DataRouletteObj();

    public DataRouletteObj getData() {
        return data;
    }

    public void setData(DataRouletteObj data) {
        this.data = data;
    }

}
