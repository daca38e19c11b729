/*
 * Holds one rate card as Gson fills it from JSON. Each field takes the value of the snake_case key
 * named in its @SerializedName, and @Expose keeps it in when Gson is set to skip unannotated
 * fields. Nothing here computes or checks a value: the getters and setters pass fields through
 * unchanged, so any fare sum is left to callers.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Rate card of a service inside a geo-fencing (php/user/service/geo_fencing).
 */
public class RateCardResponse {

    /**
     * Boxed Integer, so a missing id stays null rather than becoming 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("provider_name")
    @Expose
    private String providerName;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Boxed, so it is null when the key is missing; a fractional JSON number such as 4.5 fails the
     * parse instead of being rounded.
     */
    @SerializedName("capacity")
    @Expose
    private Integer capacity;
    /**
     * Kept as the raw string the server sends; nothing here interprets it.
     */
    @SerializedName("calculator")
    @Expose
    private String calculator;
    /**
     * Base fare.
     */
    @SerializedName("fixed")
    @Expose
    private Double fixed;
    /**
     * Fare per distance unit.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    /**
     * Fare per minute.
     */
    @SerializedName("minute")
    @Expose
    private Double minute;
    /**
     * Fare per hour.
     */
    @SerializedName("hour")
    @Expose
    private Double hour;
    /**
     * Distance included in the base fare.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;
    /**
     * Raw text, null when the key is missing.
     */
    @SerializedName("description")
    @Expose
    private String description;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getImage() {
        return image;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public String getCalculator() {
        return calculator;
    }

    /**
     * Like every fare field, returns a boxed Double that is null when the key was absent, so
     * unboxing it into arithmetic throws; check for null first.
     */
    public Double getFixed() {
        return fixed;
    }

    public Double getPrice() {
        return price;
    }

    public Double getMinute() {
        return minute;
    }

    public Double getHour() {
        return hour;
    }

    public Double getDistance() {
        return distance;
    }

    public String getDescription() {
        return description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public void setCalculator(String calculator) {
        this.calculator = calculator;
    }

    public void setFixed(Double fixed) {
        this.fixed = fixed;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setMinute(Double minute) {
        this.minute = minute;
    }

    public void setHour(Double hour) {
        this.hour = hour;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
