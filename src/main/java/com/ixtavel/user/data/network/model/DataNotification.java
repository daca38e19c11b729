/*
 * Holds one page of notifications as the JSON gives it: the list for this page plus the
 * current_page, last_page and total counters.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataNotification {

    /**
     * The page counters are boxed Integers and are null when missing; for example, currentPage 2
     * with lastPage 5 means more pages remain, but no such check is made in this class.
     */
    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("data")
    @Expose
    private List<DataNotificationObj> data;
    @SerializedName("last_page")
    @Expose
    private Integer lastPage;
    @SerializedName("total")
    @Expose
    private Integer total;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<DataNotificationObj> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<DataNotificationObj> data) {
        this.data = data;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
