/*
 * Wraps a paged server reply: Gson fills the page position and the total as ints, and the data
 * field as whatever type T the caller names.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestDataResponse<T> {

    /**
     * A missing key leaves its int field at 0, so 0 cannot be told apart from an absent value.
     */
    @Expose
    @SerializedName("current_page")
    private int currentPage;

    /**
     * Gson only knows T when it is given the full parameterized type, such as through a TypeToken;
     * with the raw class, the data arrives as generic maps or lists.
     */
    @Expose
    @SerializedName("data")
    private T data;

    @Expose
    @SerializedName("last_page")
    private int lastPage;

    @Expose
    @SerializedName("total")
    private int total;


    public int getCurrentPage() {
        return currentPage;
    }

    public T getData() {
        return data;
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
