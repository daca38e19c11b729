/*
 * Models a service type read from JSON through Gson. It is close to Service, but a few keys and
 * types differ: the id comes from service_id, and description and hour are untyped. No constructor
 * is declared, so every field starts null until Gson or a setter fills it.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ServiceType implements Serializable {

    @SerializedName("calculator")
    @Expose
    private String calculator;
    @SerializedName("capacity")
    @Expose
    private Integer capacity;
    /**
     * As an Object, this is filled by Gson from whatever the JSON holds: a string becomes a
     * String, a number a Double, an object a map and an array a list. Callers must check the type
     * before casting.
     */
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("distance")
    @Expose
    private Integer distance;
    @SerializedName("fixed")
    @Expose
    private Double fixed;
    /**
     * Gets the same untyped handling as description, whereas Service keeps its hour as a String.
     */
    @SerializedName("hour")
    @Expose
    private Object hour;
    /**
     * Bound to the service_id key, not id, so getId and setId read and write the service id; a
     * JSON key named id is ignored.
     */
    @SerializedName("service_id")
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
     * serviceName and name are filled from two different keys, and this class does not link them.
     */
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    @SerializedName("status")
    @Expose
    private Integer status;

    public String getCalculator() {
        return calculator;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public Object getDescription() {
        return description;
    }

    public Integer getDistance() {
        return distance;
    }

    public Double getFixed() {
        return fixed;
    }

    public Object getHour() {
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

    public String getServiceName() {
        return serviceName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCalculator(String calculator) {
        this.calculator = calculator;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setFixed(Double fixed) {
        this.fixed = fixed;
    }

    public void setHour(Object hour) {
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

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
