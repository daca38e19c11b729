/*
 * Wraps a DataRoulettePostObj under the JSON key data. The field starts as an empty object, so
 * getData returns non-null unless null is read or set.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataRoulettePost {

    @SerializedName("data")
    @Expose
    private DataRoulettePostObj data = new DataRoulettePostObj();

    public DataRoulettePostObj getData() {
        return data;
    }

    public void setData(DataRoulettePostObj data) {
        this.data = data;
    }
}
