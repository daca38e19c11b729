/*
 * Describes a roulette as Gson reads it from JSON. It holds display settings such as colors, image
 * strings and an rpm value, and spin-frequency settings. It also holds a nested
 * DataRouletteInstance under UserRouletteInstance and a list of DataRoulettePiece under
 * RoulettePieces. Gson fills the nested object and the list recursively with the same annotation
 * rules, so one parse builds the whole tree. Nothing is validated or copied. Getters hand back the
 * stored references, including the live list, so changes made through getRoulettePieces are seen
 * by every holder of this object.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataRouletteObj {

    /**
     * The two nested keys are PascalCase while the rest are snake_case. The annotation string must
     * match the JSON exactly: renaming the Java field is harmless, but editing the string stops
     * the field from being filled.
     */
    @SerializedName("UserRouletteInstance")
    @Expose
    private DataRouletteInstance dataRouletteInstance;

    /**
     * Null, not an empty list, when the key is absent, so check for null before iterating.
     */
    @SerializedName("RoulettePieces")
    @Expose
    private List<DataRoulettePiece> roulettePieces;

    /**
     * A primitive boolean, so an absent key leaves it false, and callers cannot tell "missing"
     * from "false" the way they can with the boxed fields. Its getter is named getAltColor rather
     * than isAltColor.
     */
    @SerializedName("alt_color")
    @Expose
    private boolean altColor;

    /**
     * Boxed, so it is null when absent, and unboxing it without a null check throws
     * NullPointerException.
     */
    @SerializedName("rpm")
    @Expose
    private Integer rpm;

    @SerializedName("front_faded_image")
    @Expose
    private String frontFadedImage;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("border_color")
    @Expose
    private String borderColor;

    @SerializedName("selector_image")
    @Expose
    private String selectorImage;

    /**
     * Mirrors allow_spin_every_count on the nested instance. The two values are stored separately,
     * and nothing here reconciles them.
     */
    @SerializedName("allow_user_spin_every_count")
    @Expose
    private Integer allowUserSpinEveryCount;

    @SerializedName("color2")
    @Expose
    private String color2;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;

    @SerializedName("color1")
    @Expose
    private String color1;

    /**
     * Like altColor, a primitive that defaults to false when the JSON omits it, with the
     * conventional isActive getter.
     */
    @SerializedName("active")
    @Expose
    private boolean active;

    @SerializedName("back_image")
    @Expose
    private String backImage;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("allow_user_spin_every")
    @Expose
    private String allowUserSpinEvery;

    public DataRouletteInstance getDataRouletteInstance() {
        return dataRouletteInstance;
    }

    public List<DataRoulettePiece> getRoulettePieces() {
        return roulettePieces;
    }

    public String getAllowUserSpinEvery() {
        return allowUserSpinEvery;
    }

    public Integer getAllowUserSpinEveryCount() {
        return allowUserSpinEveryCount;
    }

    public boolean getAltColor() {
        return altColor;
    }

    public String getBackImage() {
        return backImage;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getColor1() {
        return color1;
    }

    public String getColor2() {
        return color2;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getFrontFadedImage() {
        return frontFadedImage;
    }

    public Integer getId() {
        return id;
    }

    public Integer getRpm() {
        return rpm;
    }

    public String getSelectorImage() {
        return selectorImage;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAllowUserSpinEvery(String allowUserSpinEvery) {
        this.allowUserSpinEvery = allowUserSpinEvery;
    }

    public void setAllowUserSpinEveryCount(Integer allowUserSpinEveryCount) {
        this.allowUserSpinEveryCount = allowUserSpinEveryCount;
    }

    public void setAltColor(boolean altColor) {
        this.altColor = altColor;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setColor1(String color1) {
        this.color1 = color1;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDataRouletteInstance(DataRouletteInstance dataRouletteInstance) {
        this.dataRouletteInstance = dataRouletteInstance;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setFrontFadedImage(String frontFadedImage) {
        this.frontFadedImage = frontFadedImage;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRoulettePieces(List<DataRoulettePiece> roulettePieces) {
        this.roulettePieces = roulettePieces;
    }

    public void setRpm(Integer rpm) {
        this.rpm = rpm;
    }

    public void setSelectorImage(String selectorImage) {
        this.selectorImage = selectorImage;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
