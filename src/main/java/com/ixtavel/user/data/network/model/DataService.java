package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataService {

    /**
     * Null, not empty, when the response has no "data" array.
     */
    @SerializedName("data")
    @Expose
    private List<DataServiceObj> data;

    public List<DataServiceObj> getData() {
        return data;
    }

    public void setData(List<DataServiceObj> data) {
        this.data = data;
    }
}
