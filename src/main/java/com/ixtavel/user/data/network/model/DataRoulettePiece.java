/*
 * Represents one slice of a roulette as Gson reads it from JSON. It holds text content, two
 * colors, a font color, and a discount amount and type, and it points back to its roulette through
 * rouletteId. All fields are boxed numbers or Strings, so any absent key yields null and getters
 * return that null unchanged.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataRoulettePiece {

    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;

    @SerializedName("roulette_id")
    @Expose
    private Integer rouletteId;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("discount_type")
    @Expose
    private String discountType;

    @SerializedName("color2")
    @Expose
    private String color2;

    @SerializedName("color1")
    @Expose
    private String color1;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * An Integer stored apart from discountType. Nothing here interprets the pair or checks either
     * one for null.
     */
    @SerializedName("discount")
    @Expose
    private Integer discount;

    @SerializedName("font_color")
    @Expose
    private String fontColor;

    public String getColor1() {
        return color1;
    }

    public String getColor2() {
        return color2;
    }

    public String getContent() {
        return content;
    }

    /**
     * Reads createdAt, which is declared at the end of the class. Gson binds fields by reflection,
     * so where a field is declared does not affect parsing.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public Integer getDiscount() {
        return discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public Integer getId() {
        return id;
    }

    public Integer getRouletteId() {
        return rouletteId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setColor1(String color1) {
        this.color1 = color1;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRouletteId(Integer rouletteId) {
        this.rouletteId = rouletteId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Bound to created_at like the other timestamps, even though it sits after the methods. If it
     * is moved, keep both annotations with it.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
}
