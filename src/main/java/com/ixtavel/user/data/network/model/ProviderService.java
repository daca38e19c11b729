package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The vehicle a driver offers with, under "ProviderService" in DataOfferObj. Serializable because
 * DataOfferObj is.
 */
public class ProviderService implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("provider_id")
    @Expose
    private Integer providerId;
    @SerializedName("service_type_id")
    @Expose
    private Integer serviceTypeId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The licence plate.
     */
    @SerializedName("service_number")
    @Expose
    private String serviceNumber;
    /**
     * Make and model, e.g. "Corolla".
     */
    @SerializedName("service_model")
    @Expose
    private String serviceModel;
    /**
     * Trim line, e.g. "LE"; callers append it when it differs from the model.
     */
    @SerializedName("service_model_line")
    @Expose
    private String serviceModelLine;
    /**
     * Text, as it is shown as is. A JSON number is read as its digits.
     */
    @SerializedName("service_model_year")
    @Expose
    private String serviceModelYear;

    public Integer getId() {
        return id;
    }

    public Integer getProviderId() {
        return providerId;
    }

    public Integer getServiceTypeId() {
        return serviceTypeId;
    }

    public String getStatus() {
        return status;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getServiceModel() {
        return serviceModel;
    }

    public String getServiceModelLine() {
        return serviceModelLine;
    }

    public String getServiceModelYear() {
        return serviceModelYear;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }

    public void setServiceTypeId(Integer serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public void setServiceModel(String serviceModel) {
        this.serviceModel = serviceModel;
    }

    public void setServiceModelLine(String serviceModelLine) {
        this.serviceModelLine = serviceModelLine;
    }

    public void setServiceModelYear(String serviceModelYear) {
        this.serviceModelYear = serviceModelYear;
    }
}
