/*
 * Gson model of one driver bank account: one private field per JSON key with plain accessors and
 * no logic, so each value is exactly what the server sent, or null when the key is absent.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A bank account on which a driver accepts transfers (api/provider-bank-accounts).
 */
public class DataPaymentObj {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The driver who owns the account; null when absent, like every boxed field here.
     */
    @SerializedName("provider_id")
    @Expose
    private Integer providerId;
    /**
     * For example "Nequi" or "Daviplata"; compared ignoring case.
     */
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    /**
     * Kept as text, so leading zeros survive; this is what the user copies.
     */
    @SerializedName("account_number")
    @Expose
    private String accountNumber;
    @SerializedName("account_type")
    @Expose
    private String accountType;
    @SerializedName("holder_name")
    @Expose
    private String holderName;
    /**
     * A boxed Boolean that is null when the key is absent, so if (getIsAcceptPayments()) would
     * throw. Boolean.TRUE.equals(...) treats null as not accepting.
     */
    @SerializedName("is_accept_payments")
    @Expose
    private Boolean acceptPayments;

    public Integer getId() {
        return id;
    }

    public Integer getProviderId() {
        return providerId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getHolderName() {
        return holderName;
    }

    /**
     * Gson maps the field by its SerializedName, not by this accessor, so the accessor's name can
     * differ from the field's without changing the JSON.
     */
    public Boolean getIsAcceptPayments() {
        return acceptPayments;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setIsAcceptPayments(Boolean acceptPayments) {
        this.acceptPayments = acceptPayments;
    }
}
