package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One advertisement banner. It keeps identity equality, so the main screen can remove the exact
 * banner a user closed from its list.
 */
public class DataBannerObj {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * URL opened by the action button; the button is hidden when null or empty.
     */
    @SerializedName("link")
    @Expose
    private String link;
    /**
     * Name of the banner layout variant the pager picks.
     */
    @SerializedName("layout")
    @Expose
    private String layout;
    /**
     * URL of the banner image.
     */
    @SerializedName("attachment")
    @Expose
    private String attachment;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getLayout() {
        return layout;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
