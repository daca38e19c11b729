/*
 * Holds two strings read by Gson from the hex and type keys. They are stored and returned
 * unchanged through plain getters and setters, with no parsing of either value.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeltetroCurrency {



    @SerializedName("hex")
    @Expose
    private String hex;
    @SerializedName("type")
    @Expose
    private String type;

    public String getHex() {
        return hex;
    }

    public String getType() {
        return type;
    }

    public void setHex(String hex) {
        this.hex = hex;
    }

    public void setType(String type) {
        this.type = type;
    }



}
