/*
 * Describes one rental package for a service type, mapped from JSON by Gson: an hour count, a
 * distance and a price, with toString building its display text. Because it is Serializable, a
 * Service holding a list of these can be serialized too.
 */
package com.ixtavel.user.data.network.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RentalHourPackage implements Serializable {

    @SerializedName("hour")
    @Expose
    private String hour;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("km")
    @Expose
    private String km;
    @SerializedName("price")
    @Expose
    private Integer price;
    @SerializedName("service_type_id")
    @Expose
    private Integer serviceTypeId;

    public String getHour() {
        return hour;
    }

    public Integer getId() {
        return id;
    }

    public String getKm() {
        return km;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getServiceTypeId() {
        return serviceTypeId;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setServiceTypeId(Integer serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    @NonNull
    @Override
    public String toString() {
        // Joins the two strings with no space before "hour": hour "4" and km "40" give "4hour / 40
        // KM", and a null field prints as "null".
        String hourKM = hour + "hour / ";
        hourKM = hourKM + km + " KM";

        return hourKM;
    }
}
