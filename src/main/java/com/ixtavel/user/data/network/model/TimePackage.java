/*
 * Binds a peak price to a service and a time window. Gson reads it, with the window nested as a
 * Times object under the times key.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimePackage implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * peakPrice is a nullable Double, so unboxing it when the key is missing throws
     * NullPointerException.
     */
    @SerializedName("peak_price")
    @Expose
    private Double peakPrice;
    @SerializedName("service_id")
    @Expose
    private Integer serviceId;
    /**
     * timeId and the nested times object come from separate keys, and nothing here checks that
     * timeId equals times.getId().
     */
    @SerializedName("time_id")
    @Expose
    private Integer timeId;
    @SerializedName("times")
    @Expose
    private Times times;

    public Integer getId() {
        return id;
    }

    public Double getPeakPrice() {
        return peakPrice;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public Integer getTimeId() {
        return timeId;
    }

    public Times getTimes() {
        return times;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPeakPrice(Double peakPrice) {
        this.peakPrice = peakPrice;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public void setTimeId(Integer timeId) {
        this.timeId = timeId;
    }

    public void setTimes(Times times) {
        this.times = times;
    }
}
