/*
 * Wraps a list of Datum items together with a "dateTime" string and a "_time" number, all filled
 * by Gson from the matching keys.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataResponse {


    @SuppressWarnings("unused")
    public List<Datum> getData() {
        return data;
    }

    /**
     * The field starts as an empty list, so a payload without "data" yields an empty list rather
     * than null. An explicit JSON null still replaces it with null.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<>();
    @SerializedName("dateTime")
    @Expose
    private String dateTime;
    /**
     * This is a primitive long, so an absent "_time" leaves 0, and a fractional value such as 1.5
     * fails the parse.
     */
    @SerializedName("_time")
    @Expose
    private long time;


    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setTime(long time) {
        this.time = time;
    }


    @SuppressWarnings("unused")
    public String getDateTime() {
        return dateTime;
    }

    @SuppressWarnings("unused")
    public long getTime() {
        return time;
    }
}
