package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The advertisement banners (api/advertisements).
 */
public class DataBanner {

    /**
     * An ArrayList because MainActivity keeps and clones it as one. It starts empty, so a response
     * without "data" gives no banners; an explicit JSON null still sets null.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<DataBannerObj> data = new ArrayList<>();

    public ArrayList<DataBannerObj> getDataBannerObj() {
        return data;
    }

    public void setDataBannerObj(ArrayList<DataBannerObj> data) {
        this.data = data;
    }
}
