/*
 * Holds a record that links a promocode, a roulette, a roulette instance and a user through
 * integer ids, plus raw timestamp strings, as bound by Gson. Every field is boxed or a String, so
 * absent keys stay null.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataRoulettePostObj {

    /**
     * Null when the JSON omits it, so check it before unboxing.
     */
    @SerializedName("promocode_id")
    @Expose
    private Integer promocodeId;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("roulette_id")
    @Expose
    private Integer rouletteId;

    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("instance_id")
    @Expose
    private Integer instanceId;

    /**
     * This JSON key is camelCase userId, unlike the snake_case keys around it and unlike user_id
     * on DataRouletteInstance. The annotation must match the payload exactly, so do not normalize
     * it.
     */
    @SerializedName("userId")
    @Expose
    private Integer userId;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInstanceId() {
        return instanceId;
    }

    public Integer getPromocodeId() {
        return promocodeId;
    }

    public Integer getRouletteId() {
        return rouletteId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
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

    public void setInstanceId(Integer instanceId) {
        this.instanceId = instanceId;
    }

    public void setPromocodeId(Integer promocodeId) {
        this.promocodeId = promocodeId;
    }

    public void setRouletteId(Integer rouletteId) {
        this.rouletteId = rouletteId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
