/*
 * Describes one selectable service, with fare estimates, distance, time, capacity, filter id
 * lists, fare options and provider details, as Gson reads it from JSON. Accessors only store and
 * return values; any fare arithmetic happens elsewhere. The class implements Serializable so
 * instances can go through Java object serialization, which works only when every non-null field
 * value is itself serializable. With no serialVersionUID declared, the default one is computed
 * from the class structure, so adding or removing fields makes previously serialized forms
 * unreadable.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataServiceObj implements Serializable {

    /**
     * Field names mix styles: estimated_fare and updated_at are snake_case, the rest camelCase,
     * and getters follow them, as in getEstimated_fare. Only the SerializedName string matters for
     * the JSON binding.
     */
    @SerializedName("estimated_fare")
    @Expose
    private Double estimated_fare;

    @SerializedName("updated_at")
    @Expose
    private String updated_at;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("calculator")
    @Expose
    private String calculator;

    /**
     * A Long, so Gson accepts integral JSON numbers here. For example, 1500 or 1500.0 parses, but
     * 1500.5 makes parsing throw.
     */
    @SerializedName("distance")
    @Expose
    private Long distance;

    /**
     * Kept as a String, not a number, so any percentage arithmetic needs parsing by the caller,
     * which must handle null and non-numeric text.
     */
    @SerializedName("mat_percentaje")
    @Expose
    private String matPercentaje;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("route_key")
    @Expose
    private String routeKey;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * A boxed Boolean has three states: true, false, and null when absent. Test it with
     * Boolean.TRUE.equals instead of unboxing. airportFare below works the same way.
     */
    @SerializedName("night_fare")
    @Expose
    private Boolean nightFare;

    /**
     * The three filter lists are declared as ArrayList, so Gson builds ArrayList instances for
     * them. Each one is null, not empty, when its key is absent.
     */
    @SerializedName("taxi_basic_filters")
    @Expose
    private ArrayList<Integer> taxiBasicFilters;

    @SerializedName("options")
    @Expose
    private List<DataEstimateFareOptions> options;

    @SerializedName("basic_filters")
    @Expose
    private ArrayList<Integer> basicFilters;

    @SerializedName("xl_filters")
    @Expose
    private ArrayList<Integer> xlFilters;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("capacity")
    @Expose
    private Integer capacity;

    /**
     * An Integer here but a String on the roulette models, so comparisons must use the matching
     * type.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("airport_fare")
    @Expose
    private Boolean airportFare;

    /**
     * estimatedMinimum and estimatedMaximum are stored independently of estimated_fare, and
     * nothing here checks that minimum is at most maximum.
     */
    @SerializedName("estimated_minimum")
    @Expose
    private Double estimatedMinimum;

    @SerializedName("provider_name")
    @Expose
    private String providerName;

    @SerializedName("time")
    @Expose
    private Double time;

    @SerializedName("estimated_maximum")
    @Expose
    private Double estimatedMaximum;

    public Boolean getAirportFare() {
        return airportFare;
    }

    public ArrayList<Integer> getBasicFilters() {
        return basicFilters;
    }

    public String getCalculator() {
        return calculator;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public Long getDistance() {
        return distance;
    }

    public Double getEstimatedMaximum() {
        return estimatedMaximum;
    }

    public Double getEstimatedMinimum() {
        return estimatedMinimum;
    }

    public Double getEstimated_fare() {
        return estimated_fare;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMatPercentaje() {
        return matPercentaje;
    }

    public String getName() {
        return name;
    }

    public Boolean getNightFare() {
        return nightFare;
    }

    public List<DataEstimateFareOptions> getOptions() {
        return options;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getRouteKey() {
        return routeKey;
    }

    public Integer getStatus() {
        return status;
    }

    public ArrayList<Integer> getTaxiBasicFilters() {
        return taxiBasicFilters;
    }

    public Double getTime() {
        return time;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public ArrayList<Integer> getXlFilters() {
        return xlFilters;
    }

    public void setAirportFare(Boolean airportFare) {
        this.airportFare = airportFare;
    }

    public void setBasicFilters(ArrayList<Integer> basicFilters) {
        this.basicFilters = basicFilters;
    }

    public void setCalculator(String calculator) {
        this.calculator = calculator;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistance(Long distance) {
        this.distance = distance;
    }

    public void setEstimatedMaximum(Double estimatedMaximum) {
        this.estimatedMaximum = estimatedMaximum;
    }

    public void setEstimatedMinimum(Double estimatedMinimum) {
        this.estimatedMinimum = estimatedMinimum;
    }

    public void setEstimated_fare(Double estimated_fare) {
        this.estimated_fare = estimated_fare;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMatPercentaje(String matPercentaje) {
        this.matPercentaje = matPercentaje;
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

    public void setRouteKey(String routeKey) {
        this.routeKey = routeKey;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTaxiBasicFilters(ArrayList<Integer> taxiBasicFilters) {
        this.taxiBasicFilters = taxiBasicFilters;
    }

    public void setTime(Double time) {
        this.time = time;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setXlFilters(ArrayList<Integer> xlFilters) {
        this.xlFilters = xlFilters;
    }
}
