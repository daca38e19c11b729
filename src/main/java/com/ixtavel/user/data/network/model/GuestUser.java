/*
 * Holds one guest rider who has an account, as Gson reads it from a JSON object, with each field
 * bound to its key through @SerializedName. Unlike Guest, it carries contact data and a list of
 * Document entries instead of a single document code and number. Accessors only read and write the
 * fields.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A guest rider who has an account, under "GuestUser" in DataGuestsObj.
 */
public class GuestUser {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    /**
     * Country code and mobile are separate strings, so a full number must be built from both;
     * keeping them as text preserves leading zeros or a plus sign.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Present only when the request asks for GuestUser.Documents; null otherwise.
     */
    @SerializedName("Documents")
    @Expose
    private List<Document> documents;

    public Integer getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show here; it is null, not
     * empty, when the key is missing.
     */
    public List<Document> getDocuments() {
        return documents;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDocuments(List<Document> documents) {
        this.documents = documents;
    }
}
