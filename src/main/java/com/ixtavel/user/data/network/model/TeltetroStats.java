/*
 * Holds the earnings figures and the status string nested under stats in TeltetroData. Gson fills
 * them, and nothing here is computed from them.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeltetroStats {

    /**
     * The three earnings values are not tied together here, so totalEarnings is never checked
     * against the other two. Each is null when its key is absent, and unboxing one into a double
     * then throws NullPointerException.
     */
    @SerializedName("earningsBeforeLastJoin")
    @Expose
    private Double earningsBeforeLastJoin;
    @SerializedName("totalEarnings")
    @Expose
    private Double totalEarnings;

    @SerializedName("withdrawableEarnings")
    @Expose
    private Double withdrawableEarnings;

    /**
     * A String here but an Integer in TeltetroData, so keep the two separate when mapping.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public Double getEarningsBeforeLastJoin() {
        return earningsBeforeLastJoin;
    }

    public Double getTotalEarnings() {
        return totalEarnings;
    }

    public Double getWithdrawableEarnings() {
        return withdrawableEarnings;
    }

    public String getStatus() {
        return status;
    }

    public void setEarningsBeforeLastJoin(Double earningsBeforeLastJoin) {
        this.earningsBeforeLastJoin = earningsBeforeLastJoin;
    }

    public void setTotalEarnings(Double totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public void setWithdrawableEarnings(Double withdrawableEarnings) {
        this.withdrawableEarnings = withdrawableEarnings;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
