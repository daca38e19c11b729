/*
 * Represents one passbook row as Gson maps it from JSON, each snake_case key to its field. The
 * getters and setters only pass values through, with no arithmetic between the amounts.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet transaction (php/user/wallet/passbook).
 */
public class WalletHistory {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("transaction_alias")
    @Expose
    private String transactionAlias;
    @SerializedName("transaction_desc")
    @Expose
    private String transactionDesc;
    /**
     * "C" for credit or "D" for debit.
     */
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Boxed, so it is null when the key is missing, and unboxing a null throws.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    /**
     * Open and close balances are stored as received; nothing here checks them against amount and
     * type, so a mismatch from the server passes through unchanged.
     */
    @SerializedName("open_balance")
    @Expose
    private Double openBalance;
    @SerializedName("close_balance")
    @Expose
    private Double closeBalance;
    /**
     * Timestamps stay as the raw strings the server sends; nothing here parses them.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Boxed, so null rather than 0 when the key is absent.
     */
    public Integer getId() {
        return id;
    }

    public String getTransactionAlias() {
        return transactionAlias;
    }

    public String getTransactionDesc() {
        return transactionDesc;
    }

    /**
     * Returns the raw letter; compare it with equals against "C" or "D", since other or missing
     * values reach callers unchanged.
     */
    public String getType() {
        return type;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getOpenBalance() {
        return openBalance;
    }

    public Double getCloseBalance() {
        return closeBalance;
    }

    /**
     * Returns the unparsed server string, null when absent.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTransactionAlias(String transactionAlias) {
        this.transactionAlias = transactionAlias;
    }

    public void setTransactionDesc(String transactionDesc) {
        this.transactionDesc = transactionDesc;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setOpenBalance(Double openBalance) {
        this.openBalance = openBalance;
    }

    public void setCloseBalance(Double closeBalance) {
        this.closeBalance = closeBalance;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
