package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a social sign-in (api/auth/v2/user/social/{social_type}).
 */
public class DataAuthSocial {

    /**
     * Preset so a missing "data" key gives an empty object; an explicit JSON null still sets null.
     * A token means the social account already has a user; otherwise social, socialId and
     * connectionKey identify the pending link.
     */
    @SerializedName("data")
    @Expose
    private DataLoginObj data = new DataLoginObj();

    public DataLoginObj getData() {
        return data;
    }

    public void setData(DataLoginObj data) {
        this.data = data;
    }
}
