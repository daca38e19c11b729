/*
 * Wraps a single guest record under the JSON "data" key, where DataGuests holds a list;
 * getDataGuestsObj() returns null if the key is absent.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataGuestsSuccess {

    @SerializedName("data")
    @Expose
    private DataGuestsSuccessObj dataGuestsObj;

    public DataGuestsSuccessObj getDataGuestsObj() {
        return dataGuestsObj;
    }

    public void setDataGuestsObj(DataGuestsSuccessObj data) {
        this.dataGuestsObj = data;
    }


}
