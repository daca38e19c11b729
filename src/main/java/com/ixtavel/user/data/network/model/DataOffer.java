/*
 * Wraps one DataOfferObj under "data" and implements Serializable, as DataOfferObj also does; the
 * field is null when the key is absent.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataOffer implements Serializable{

    @SerializedName("data")
    @Expose
    private DataOfferObj data;

    public DataOfferObj getData() {
        return data;
    }

    public void setData(DataOfferObj data) {
        this.data = data;
    }
}
