package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Number of unread inbox notifications (api/user-notifications/count/unseen).
 */
public class DataNotificationsCount {

    /**
     * Primitive, so a missing or null count reads as 0 and callers can compare it without a null
     * check.
     */
    @SerializedName("count")
    @Expose
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
