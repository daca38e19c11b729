/*
 * Groups saved places from the JSON into a single home, a single work location and a list of
 * recent ones, all of the same DataFavouriteLocationObj type.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataFavouriteLocations {

    /**
     * Reference fields already start null, so these initialisers add nothing; an unsaved home or
     * work place, or an absent recent list, comes back as null from its getter.
     */
    @SerializedName("home")
    @Expose
    private DataFavouriteLocationObj home = null;
    @SerializedName("work")
    @Expose
    private DataFavouriteLocationObj work = null;
    @SerializedName("recent")
    @Expose
    private List<DataFavouriteLocationObj> recent = null;

    public DataFavouriteLocationObj getHome() {
        return home;
    }

    public List<DataFavouriteLocationObj> getRecent() {
        return recent;
    }

    public DataFavouriteLocationObj getWork() {
        return work;
    }

    public void setHome(DataFavouriteLocationObj home) {
        this.home = home;
    }

    public void setRecent(List<DataFavouriteLocationObj> recent) {
        this.recent = recent;
    }

    public void setWork(DataFavouriteLocationObj work) {
        this.work = work;
    }
}
