package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A fare estimate with its values at the top level, as the php backend answered. The outstation and
 * rental screens receive api/service-types/estimated-fare/mobile answers through this type, so
 * DataEstimateFare extends it; the fields below are then null and the estimates are in
 * DataEstimateFare.getData().
 */
public class EstimateFare {

    @SerializedName("estimated_fare")
    @Expose
    private Double estimatedFare;
    @SerializedName("distance")
    @Expose
    private Double distance;
    /**
     * Travel time as text, e.g. "12 mins".
     */
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("tax_price")
    @Expose
    private Double taxPrice;
    @SerializedName("base_price")
    @Expose
    private Double basePrice;
    @SerializedName("service_type")
    @Expose
    private Integer serviceType;
    /**
     * 1 when surge pricing applies.
     */
    @SerializedName("surge")
    @Expose
    private Integer surge;
    @SerializedName("surge_value")
    @Expose
    private String surgeValue;
    @SerializedName("wallet_balance")
    @Expose
    private Double walletBalance;

    public Double getEstimatedFare() {
        return estimatedFare;
    }

    public Double getDistance() {
        return distance;
    }

    public String getTime() {
        return time;
    }

    public Double getTaxPrice() {
        return taxPrice;
    }

    public Double getBasePrice() {
        return basePrice;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public Integer getSurge() {
        return surge;
    }

    public String getSurgeValue() {
        return surgeValue;
    }

    public Double getWalletBalance() {
        return walletBalance;
    }

    public void setEstimatedFare(Double estimatedFare) {
        this.estimatedFare = estimatedFare;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTaxPrice(Double taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setBasePrice(Double basePrice) {
        this.basePrice = basePrice;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setSurge(Integer surge) {
        this.surge = surge;
    }

    public void setSurgeValue(String surgeValue) {
        this.surgeValue = surgeValue;
    }

    public void setWalletBalance(Double walletBalance) {
        this.walletBalance = walletBalance;
    }
}
