/*
 * Wraps one DataNotificationObj under "data", unlike the paged list in DataNotification; with no
 * default set, the field is null if the key is missing.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataNotificationSingle {

    @SerializedName("data")
    @Expose
    private DataNotificationObj data;

    public DataNotificationObj getData() {
        return data;
    }

    public void setData(DataNotificationObj data) {
        this.data = data;
    }

}
