/*
 * Holds a time window as from and to strings plus an id, read by Gson. It is Serializable, so a
 * TimePackage holding it can be serialized too.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Times implements Serializable {

    /**
     * The times are raw strings; nothing parses them or checks that fromTime comes before toTime.
     */
    @SerializedName("from_time")
    @Expose
    private String fromTime;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("to_time")
    @Expose
    private String toTime;

    public String getFromTime() {
        return fromTime;
    }

    public Integer getId() {
        return id;
    }

    public String getToTime() {
        return toTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }
}
