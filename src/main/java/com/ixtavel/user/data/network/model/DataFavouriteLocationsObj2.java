package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One favourite location with its icon and colour (api/favourite-locations as a list).
 */
public class DataFavouriteLocationsObj2 {

    /**
     * Null for a favourite created on the device and not saved yet.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * For example "home", "work" or "other".
     */
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The user's own name for an "other" favourite.
     */
    @SerializedName("other_type")
    @Expose
    private String otherType;
    /**
     * Drawable names, e.g. "fav_icon_01" and "fav_color_01".
     */
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Double so callers can hand the value straight to LatLng. Gson reads a JSON number or a
     * numeric string into it; it is null when absent, and unboxing a null throws. The screens
     * null-check it before saving.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    /**
     * Device-only flag for a favourite that is not on the server yet (saving it posts instead of
     * putting). transient, so Gson neither reads nor writes it.
     */
    private transient boolean totallyNew;

    public Integer getId() {
        return id;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getType() {
        return type;
    }

    public String getOtherType() {
        return otherType;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }

    public String getAddress() {
        return address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public boolean isTotallyNew() {
        return totallyNew;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOtherType(String otherType) {
        this.otherType = otherType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setTotallyNew(boolean totallyNew) {
        this.totallyNew = totallyNew;
    }
}
