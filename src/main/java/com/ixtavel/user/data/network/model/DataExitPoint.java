package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One exit (pick-up point) of a mall geo-fencing, read from its "GeoFencingPoints" array.
 */
public class DataExitPoint {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("geo_fencing_id")
    @Expose
    private Integer geoFencingId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("level")
    @Expose
    private String level;
    /**
     * Double so callers can hand the value straight to LatLng. Gson reads a JSON number or a
     * numeric string into it; it is null when absent, and unboxing a null throws.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;

    public Integer getId() {
        return id;
    }

    public Integer getGeoFencingId() {
        return geoFencingId;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setGeoFencingId(Integer geoFencingId) {
        this.geoFencingId = geoFencingId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
