package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The identity documents of the user (api/user-documents).
 */
public class DataDocument {

    /**
     * Null when the key is absent; callers only look at the first entry.
     */
    @SerializedName("data")
    @Expose
    private List<DataDocumentObj> data;

    public List<DataDocumentObj> getData() {
        return data;
    }

    public void setData(List<DataDocumentObj> data) {
        this.data = data;
    }
}
