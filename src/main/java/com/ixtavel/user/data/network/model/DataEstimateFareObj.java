/*
 * Holds one fare estimate that Gson parses from JSON, with each field bound to the snake_case key
 * named in its @SerializedName annotation. A nested options list of DataEstimateFareOptions
 * carries the same keys for the alternative choices. The getters and setters only read and write
 * fields, so nothing here computes or checks a fare, and estimatedMinimum is not kept below
 * estimatedMaximum by this class. Because the options type is also Serializable, the whole
 * estimate can go through Java object serialization, options included.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DataEstimateFareObj implements Serializable {
    /**
     * The wrapper types (Boolean, Double, Integer) stay null when a key is missing from the JSON,
     * so callers must check them before unboxing; for example, a response without "night_fare"
     * makes getNightFare() return null.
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

    /**
     * Stays null if the response has no "options" key, because no empty list is created here.
     */
    @SerializedName("options")
    @Expose
    private List<DataEstimateFareOptions> options;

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

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object.
     */
    public List<DataEstimateFareOptions> getOptions() {
        return options;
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

    public void setOptions(List<DataEstimateFareOptions> options) {
        this.options = options;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }
}
