/*
 * Gson maps a response's top-level "data" array onto a list of DataPaymentObj items, and the list
 * stays null when that key is absent.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class DataPayment {

    @SerializedName("data")
    @Expose
    private List<DataPaymentObj> data;

    public List<DataPaymentObj> getData() {
        return data;
    }

    public void setData(List<DataPaymentObj> data) {
        this.data = data;
    }

}
