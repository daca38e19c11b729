/*
 * Models one service offer from a JSON reply, which Gson maps field by field through the keys in
 * the SerializedName annotations. Pricing values such as fixed, price, minute and the estimated
 * fare are kept as nullable Doubles. The list of rental hour packages starts empty in the
 * constructor, so a reply without that key still yields an empty list. The class is Serializable,
 * and because RentalHourPackage is too, the nested packages serialize with it.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class Service implements Serializable {

    @SerializedName("calculator")
    @Expose
    private String calculator;
    @SerializedName("capacity")
    @Expose
    private Integer capacity;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("distance")
    @Expose
    private Integer distance;
    /**
     * estimated_fare_distance and estimated_fare are separate keys. The first is an Integer and
     * the second a Double, stored in a field whose name keeps the underscore, as do its getter and
     * setter.
     */
    @SerializedName("estimated_fare_distance")
    @Expose
    private Integer estimatedFareDistance;
    @SerializedName("estimated_fare")
    @Expose
    private Double estimated_fare;
    @SerializedName("fixed")
    @Expose
    private Double fixed;
    /**
     * hour and time are kept as strings. ServiceType holds its own hour as an Object, so the two
     * models do not share a type for that key.
     */
    @SerializedName("hour")
    @Expose
    private String hour;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("minute")
    @Expose
    private Double minute;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("provider_name")
    @Expose
    private String providerName;
    /**
     * status is an Integer code with no values defined in this class; like every boxed field here,
     * it is null when its key is absent.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("rental_hour_package")
    @Expose
    private List<RentalHourPackage> rentalHourPackage;


    /**
     * Gson calls this no-argument constructor before it fills the fields. The list is therefore
     * non-null unless the JSON holds an explicit null for the key or setRentalHourPackage passes
     * null.
     */
    public Service(){
        rentalHourPackage = new ArrayList<>();
    }

    public String getCalculator() {
        return calculator;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDistance() {
        return distance;
    }

    public Integer getEstimatedFareDistance() {
        return estimatedFareDistance;
    }

    public Double getEstimated_fare() {
        return estimated_fare;
    }

    public Double getFixed() {
        return fixed;
    }

    public String getHour() {
        return hour;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Double getMinute() {
        return minute;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    public String getProviderName() {
        return providerName;
    }

    /**
     * Returns the stored list itself, so adding to it or clearing it changes this Service.
     */
    public List<RentalHourPackage> getRentalHourPackage() {
        return rentalHourPackage;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public void setCalculator(String calculator) {
        this.calculator = calculator;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setEstimatedFareDistance(Integer estimatedFareDistance) {
        this.estimatedFareDistance = estimatedFareDistance;
    }

    public void setEstimated_fare(Double estimated_fare) {
        this.estimated_fare = estimated_fare;
    }

    public void setFixed(Double fixed) {
        this.fixed = fixed;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMinute(Double minute) {
        this.minute = minute;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    /**
     * The list passed here replaces the constructor's empty list, and it may be null. For Java
     * serialization to succeed, the list implementation itself must be Serializable.
     */
    public void setRentalHourPackage(List<RentalHourPackage> rentalHourPackage) {
        this.rentalHourPackage = rentalHourPackage;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
