/*
 * Wraps a DataLegalValidationObj under "data", starting from an empty instance so getData() is
 * non-null when the key is missing from the JSON.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataLegalValidation {

    @SerializedName("data")
    @Expose
    private DataLegalValidationObj data = new DataLegalValidationObj();

    public DataLegalValidationObj getData() {
        return data;
    }

    public void setData(DataLegalValidationObj data) {
        this.data = data;
    }

}
