package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved addresses grouped by kind, as php/user/location returns them.
 */
public class AddressResponse {

    /**
     * Each list starts empty, so callers can call isEmpty() on a response that lacks the key. An
     * explicit JSON null still replaces it with null. The last entry is the newest one.
     */
    @SerializedName("home")
    @Expose
    private List<AddressModel> home = new ArrayList<>();
    @SerializedName("work")
    @Expose
    private List<AddressModel> work = new ArrayList<>();
    @SerializedName("others")
    @Expose
    private List<AddressModel> others = new ArrayList<>();
    @SerializedName("recent")
    @Expose
    private List<AddressModel> recent = new ArrayList<>();

    public List<AddressModel> getHome() {
        return home;
    }

    public List<AddressModel> getWork() {
        return work;
    }

    public List<AddressModel> getOthers() {
        return others;
    }

    public List<AddressModel> getRecent() {
        return recent;
    }

    public void setHome(List<AddressModel> home) {
        this.home = home;
    }

    public void setWork(List<AddressModel> work) {
        this.work = work;
    }

    public void setOthers(List<AddressModel> others) {
        this.others = others;
    }

    public void setRecent(List<AddressModel> recent) {
        this.recent = recent;
    }
}
