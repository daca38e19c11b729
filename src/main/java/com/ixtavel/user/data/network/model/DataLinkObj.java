/*
 * Carries an action string, a social name with its social id, a separate Google social id and an
 * Integer record id, each mapped by Gson from the matching JSON key.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataLinkObj {

    /**
     * The action is stored as free text, with no set of allowed values enforced here.
     */
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("google_social_id")
    @Expose
    private String googleSocialId;
    /**
     * Declared as Integer, so a missing "id" reads as null, not 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("social")
    @Expose
    private String social;
    @SerializedName("social_id")
    @Expose
    private String socialId;

    public String getAction() {
        return action;
    }

    public String getGoogleSocialId() {
        return googleSocialId;
    }

    public Integer getId() {
        return id;
    }

    public String getSocial() {
        return social;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setGoogleSocialId(String googleSocialId) {
        this.googleSocialId = googleSocialId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSocial(String social) {
        this.social = social;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }
}
