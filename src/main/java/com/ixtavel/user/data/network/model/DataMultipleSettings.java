/*
 * Maps a "data" array of settings objects together with a "now" value kept as a raw string; each
 * is null when its key is absent.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataMultipleSettings {

    @SerializedName("data")
    @Expose
    private List<DataSettingsObj> data;
    @SerializedName("now")
    @Expose
    private String now;

    public List<DataSettingsObj> getData() {
        return data;
    }

    public String getNow() {
        return now;
    }

    public void setData(List<DataSettingsObj> data) {
        this.data = data;
    }

    public void setNow(String now) {
        this.now = now;
    }

}
