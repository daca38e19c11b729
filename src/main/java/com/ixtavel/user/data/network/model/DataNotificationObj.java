package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One inbox notification.
 */
public class DataNotificationObj {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * HTML shown in a WebView.
     */
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Sender role such as "CEO", "CFO" or "CTO"; anything else shows as the team.
     */
    @SerializedName("behalf_of")
    @Expose
    private String behalfOf;
    /**
     * Null while unread. The list sets it to "" locally once the item is opened.
     */
    @SerializedName("last_seen_at")
    @Expose
    private String lastSeenAt;
    /**
     * Timestamps stay as the raw strings the server sends; nothing here parses them. The server
     * sends ISO-8601 UTC, e.g. "2020-05-01T14:30:00.000Z".
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBehalfOf() {
        return behalfOf;
    }

    public String getLastSeenAt() {
        return lastSeenAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBehalfOf(String behalfOf) {
        this.behalfOf = behalfOf;
    }

    public void setLastSeenAt(String lastSeenAt) {
        this.lastSeenAt = lastSeenAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
