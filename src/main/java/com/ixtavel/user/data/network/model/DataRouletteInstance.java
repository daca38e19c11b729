/*
 * Holds one roulette instance record as Gson reads it from JSON, with each field bound to the
 * snake_case key in its SerializedName annotation. The getters and setters only read or replace
 * the stored value, so nothing here validates, converts or derives data. Every field is a boxed
 * Integer or a String. A key that is missing from the JSON therefore leaves its field null, not
 * zero or empty, and callers must check for null before unboxing. Timestamps stay as the raw
 * strings received, with no parsing or time zone handling. Gson only looks at Expose when it is
 * built with excludeFieldsWithoutExposeAnnotation; every field carries it, so such a Gson still
 * binds all of them.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataRouletteInstance {

    /**
     * Stored apart from allowSpinEvery below. Each is kept exactly as received, and nothing in
     * this class combines the two or checks them against each other.
     */
    @SerializedName("allow_spin_every_count")
    @Expose
    private Integer allowSpinEveryCount;

    @SerializedName("allow_spin_every")
    @Expose
    private String allowSpinEvery;

    @SerializedName("user_id")
    @Expose
    private Integer userId;

    /**
     * A raw timestamp string; comparing it with createdAt or updatedAt needs parsing by the
     * caller, which must also handle null.
     */
    @SerializedName("last_spin_at")
    @Expose
    private String lastSpinAt;

    /**
     * Null when the JSON omits the key or sends null for it.
     */
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;

    @SerializedName("roulette_id")
    @Expose
    private Integer rouletteId;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public String getAllowSpinEvery() {
        return allowSpinEvery;
    }

    public Integer getAllowSpinEveryCount() {
        return allowSpinEveryCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public Integer getId() {
        return id;
    }

    public String getLastSpinAt() {
        return lastSpinAt;
    }

    public Integer getRouletteId() {
        return rouletteId;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAllowSpinEvery(String allowSpinEvery) {
        this.allowSpinEvery = allowSpinEvery;
    }

    public void setAllowSpinEveryCount(Integer allowSpinEveryCount) {
        this.allowSpinEveryCount = allowSpinEveryCount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastSpinAt(String lastSpinAt) {
        this.lastSpinAt = lastSpinAt;
    }

    public void setRouletteId(Integer rouletteId) {
        this.rouletteId = rouletteId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
