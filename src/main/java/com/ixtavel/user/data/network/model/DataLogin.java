/*
 * Wraps the login payload under "data"; the default empty DataLoginObj keeps getData() non-null
 * when that key is absent.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataLogin {

    @SerializedName("data")
    @Expose
    private DataLoginObj data = new DataLoginObj();

    public DataLoginObj getData() {
        return data;
    }

    public void setData(DataLoginObj data) {
        this.data = data;
    }

}
