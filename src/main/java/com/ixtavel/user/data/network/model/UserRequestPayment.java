/*
 * Holds the fare breakdown of one ride request's payment as Gson decodes it from snake_case JSON
 * keys: the individual fare components, tax, discount, tip, totals, payment mode and a
 * confirmation flag. It stores values exactly as received and computes nothing, so any relation
 * between total, payable and the components is whatever the JSON supplied. Implementing
 * Serializable lets the whole object be written and read back with Java serialization.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes that value, and instances serialized earlier then fail to
 * deserialize with InvalidClassException.
 */
public class UserRequestPayment  implements Serializable {
    /**
     * Amount fields are boxed Double, so each one is null when its key is absent or null in the
     * JSON; arithmetic that unboxes them, such as adding the tip to the total, throws
     * NullPointerException unless it checks first.
     */
    @Expose
    @SerializedName("airport_fare")
    private Double airportFare;
    @Expose
    @SerializedName("base_fare")
    private Double baseFare;
    @Expose
    @SerializedName("discount")
    private Double discount;
    @Expose
    @SerializedName("distance")
    private Double distance;
    @Expose
    @SerializedName("distance_per_km_fare")
    private Double distancePerKmFare;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("mat_percentage")
    private Double matPercentage;
    @Expose
    @SerializedName("mat_total")
    private Double matTotal;
    @Expose
    @SerializedName("minimum_fare")
    private Double minimumFare;

    /**
     * Unlike the other quantities, minute is a String, so the value is kept as text. Any numeric
     * use needs parsing, which throws NumberFormatException on non-numeric input.
     */
    @Expose
    @SerializedName("minute")
    private String minute;
    @Expose
    @SerializedName("night_fare")
    private Double nightFare;
    @Expose
    @SerializedName("outside_geofence_fare")
    private Double outsideGeofenceFare;

    @Expose
    @SerializedName("total")
    private Double total;

    @Expose
    @SerializedName("payable")
    private Double payable;
    @Expose
    @SerializedName("payment_mode")
    private String paymentMode;
    /**
     * The promocode id is boxed and stays null when no promocode_id is sent.
     */
    @Expose
    @SerializedName("promocode_id")
    private Integer promocodeId;
    @Expose
    @SerializedName("provider_pay")
    private Double providerPay;
    @Expose
    @SerializedName("request_id")
    private Integer requestId;


    @Expose
    @SerializedName("tax")
    private Double tax;
    @Expose
    @SerializedName("time_per_minute_fare")
    private Double timePerMinuteFare;
    @Expose
    @SerializedName("tip")
    private Double tip;
    @Expose
    @SerializedName("toll_fare")
    private Double tollFare;


    @Expose
    @SerializedName("cancellation_fare")
    private Double cancellationFare;




    @Expose
    @SerializedName("surge_fare")
    private Double surgeFare;
    /**
     * A primitive boolean, so it defaults to false. Gson leaves primitive fields untouched when
     * the JSON value is null, so both an absent and a null payment_confirmed read back as false.
     */
    @Expose
    @SerializedName("payment_confirmed")
    private boolean paymentConfirmed;

    public Double getAirportFare() {
        return airportFare;
    }

    public Double getBaseFare() {
        return baseFare;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getDistancePerKmFare() {
        return distancePerKmFare;
    }

    public Integer getId() {
        return id;
    }

    public Double getMatPercentage() {
        return matPercentage;
    }

    public Double getMatTotal() {
        return matTotal;
    }

    public Double getMinimumFare() {
        return minimumFare;
    }

    public String getMinute() {
        return minute;
    }

    public Double getNightFare() {
        return nightFare;
    }

    public Double getOutsideGeofenceFare() {
        return outsideGeofenceFare;
    }

    /**
     * Returned as received; nothing here checks it against total, discount or any other
     * combination of the components.
     */
    public Double getPayable() {
        return payable;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public Integer getPromocodeId() {
        return promocodeId;
    }

    public Double getProviderPay() {
        return providerPay;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public Double getSurgeFare() {
        return surgeFare;
    }

    public Double getTax() {
        return tax;
    }

    public Double getTimePerMinuteFare() {
        return timePerMinuteFare;
    }

    public Double getTip() {
        return tip;
    }

    public Double getTollFare() {
        return tollFare;
    }

    public Double getTotal() {
        return total;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean; the JSON key is still
     * payment_confirmed, taken from the annotation.
     */
    public boolean isPaymentConfirmed() {
        return paymentConfirmed;
    }

    public void setAirportFare(Double airportFare) {
        this.airportFare = airportFare;
    }

    public void setBaseFare(Double baseFare) {
        this.baseFare = baseFare;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDistancePerKmFare(Double distancePerKmFare) {
        this.distancePerKmFare = distancePerKmFare;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMatPercentage(Double matPercentage) {
        this.matPercentage = matPercentage;
    }

    public void setMatTotal(Double matTotal) {
        this.matTotal = matTotal;
    }

    public void setMinimumFare(Double minimumFare) {
        this.minimumFare = minimumFare;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setNightFare(Double nightFare) {
        this.nightFare = nightFare;
    }

    public void setOutsideGeofenceFare(Double outsideGeofenceFare) {
        this.outsideGeofenceFare = outsideGeofenceFare;
    }

    public void setPayable(Double payable) {
        this.payable = payable;
    }

    public void setPaymentConfirmed(boolean paymentConfirmed) {
        this.paymentConfirmed = paymentConfirmed;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPromocodeId(Integer promocodeId) {
        this.promocodeId = promocodeId;
    }

    public void setProviderPay(Double providerPay) {
        this.providerPay = providerPay;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public void setSurgeFare(Double surgeFare) {
        this.surgeFare = surgeFare;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public void setTimePerMinuteFare(Double timePerMinuteFare) {
        this.timePerMinuteFare = timePerMinuteFare;
    }

    public void setTip(Double tip) {
        this.tip = tip;
    }

    public void setTollFare(Double tollFare) {
        this.tollFare = tollFare;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    /**
     * The cancellation fare accessors sit after the other setters but behave like the rest: the
     * value is null when absent and stored as given.
     */
    public Double getCancellationFare() {
        return cancellationFare;
    }

    public void setCancellationFare(Double cancellationFare) {
        this.cancellationFare = cancellationFare;
    }
}
