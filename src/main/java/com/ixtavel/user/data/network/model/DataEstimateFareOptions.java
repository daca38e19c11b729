/*
 * Describes one entry of the options list inside DataEstimateFareObj, mapped by Gson from the same
 * JSON keys as its parent. It has no nested options of its own, so the nesting stops at one level.
 * Fields are only stored and returned, and an estimate range is taken exactly as sent, with
 * nothing derived or validated.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so that a DataEstimateFareObj holding a list of these can itself be
 * serialized; an element that was not serializable would make that fail with
 * NotSerializableException.
 */
public class DataEstimateFareOptions implements Serializable {
    /**
     * Keys missing from the JSON leave these boxed fields null; for example, an option without
     * "estimated_fare" returns null from getEstimated_fare(), and unboxing that into a double
     * throws NullPointerException.
     */
    @SerializedName("airport_fare")
    @Expose
    private Boolean airportFare;
    @SerializedName("estimated_maximum")
    @Expose
    private Double estimatedMaximum;
    @SerializedName("estimated_minimum")
    @Expose
    private Double estimatedMinimum;
    @SerializedName("estimated_distance")
    @Expose
    private Double estimated_distance;
    @SerializedName("estimated_fare")
    @Expose
    private Double estimated_fare;
    @SerializedName("estimated_time")
    @Expose
    private Double estimated_time;
    /**
     * Declared as Integer rather than int, so a missing "id" reads as null instead of 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("night_fare")
    @Expose
    private Boolean nightFare;
    @SerializedName("provider_name")
    @Expose
    private String providerName;

    public Boolean getAirportFare() {
        return airportFare;
    }

    public Double getEstimatedMaximum() {
        return estimatedMaximum;
    }

    public Double getEstimatedMinimum() {
        return estimatedMinimum;
    }

    public Double getEstimated_distance() {
        return estimated_distance;
    }

    public Double getEstimated_fare() {
        return estimated_fare;
    }

    public Double getEstimated_time() {
        return estimated_time;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public Boolean getNightFare() {
        return nightFare;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setAirportFare(Boolean airportFare) {
        this.airportFare = airportFare;
    }

    public void setEstimatedMaximum(Double estimatedMaximum) {
        this.estimatedMaximum = estimatedMaximum;
    }

    public void setEstimatedMinimum(Double estimatedMinimum) {
        this.estimatedMinimum = estimatedMinimum;
    }

    public void setEstimated_distance(Double estimated_distance) {
        this.estimated_distance = estimated_distance;
    }

    public void setEstimated_fare(Double estimated_fare) {
        this.estimated_fare = estimated_fare;
    }

    public void setEstimated_time(Double estimated_time) {
        this.estimated_time = estimated_time;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNightFare(Boolean nightFare) {
        this.nightFare = nightFare;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }
}
