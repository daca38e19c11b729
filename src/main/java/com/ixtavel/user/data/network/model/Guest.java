/*
 * Holds one guest rider without an account as Gson reads it from a JSON object. Each field is
 * bound to its snake_case key by @SerializedName, so renaming a Java field leaves the wire format
 * alone, but changing a key string does not. GuestSuccess extends this class, so a key changed
 * here also changes how that answer is read. Getters and setters only read and write the fields,
 * with no checks.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A guest rider without an account, under "Guest" in DataGuestsObj.
 */
public class Guest {

    /**
     * Boxed Integer, so a missing or null "id" stays null, and unboxing it in a caller throws.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Boxed like id, so an absent "user_id" reads as null rather than 0.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * Names are kept exactly as sent, with no trimming or joining, so a screen showing a full name
     * has to combine first and last itself.
     */
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * Type code of the guest's document, e.g. "CC".
     */
    @SerializedName("document_code")
    @Expose
    private String documentCode;
    /**
     * The guest's document number.
     */
    @SerializedName("unique_id")
    @Expose
    private String uniqueId;
    /**
     * Timestamps stay as the raw strings the server sends; nothing here parses them.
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

    public Integer getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public String getUniqueId() {
        return uniqueId;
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

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
