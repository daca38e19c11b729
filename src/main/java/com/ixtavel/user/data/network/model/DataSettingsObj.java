package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One public setting (api/settings/public).
 */
public class DataSettingsObj {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * For example "maintenance", "user_android_version" or "user_android_version_required".
     */
    @SerializedName("key")
    @Expose
    private String key;
    /**
     * Always text: a JSON number is read as its digits, so callers parse it (Integer.parseInt) or
     * compare it with equals("1").
     */
    @SerializedName("value")
    @Expose
    private String value;

    public Integer getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
