/*
 * Holds the support phone number and email that Gson reads from one JSON object. Both are plain
 * strings with no format check, and either is null when its key is missing.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Support contacts (php/user/help).
 */
public class Help {

    /**
     * Phone number the help screen dials.
     */
    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    /**
     * Address the help screen mails.
     */
    @SerializedName("contact_email")
    @Expose
    private String contactEmail;

    public String getContactNumber() {
        return contactNumber;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    /**
     * Setters take any string, including null or empty, unchanged.
     */
    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }
}
