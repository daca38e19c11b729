/*
 * Holds the ratings and comment attached to one ride request, decoded by Gson from snake_case keys
 * and serializable as a whole with Java serialization.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Like the payment model, it declares no serialVersionUID, so any field change alters the derived
 * value.
 */
public class UserRequestRating  implements Serializable {

    /**
     * All three numbers are boxed Integers, so a rating missing from the JSON reads back as null
     * rather than zero.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("provider_rating")
    private Integer providerRating;
    @Expose
    @SerializedName("user_comment")
    private String userComment;
    @Expose
    @SerializedName("user_rating")
    private Integer userRating;

    public Integer getId() {
        return id;
    }

    public Integer getProviderRating() {
        return providerRating;
    }

    public String getUserComment() {
        return userComment;
    }

    public Integer getUserRating() {
        return userRating;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setProviderRating(Integer providerRating) {
        this.providerRating = providerRating;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public void setUserRating(Integer userRating) {
        this.userRating = userRating;
    }

}
