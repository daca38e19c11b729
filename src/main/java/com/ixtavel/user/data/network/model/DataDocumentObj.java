/*
 * Gson model of one identity-document record: one private field per JSON key, with a plain getter
 * and setter for each. No method validates or converts anything, so every value is exactly what
 * the server sent, and each is null when its key is absent. DataLegalValidationObj extends this
 * class, so a field added here is also read from the legal-validation answer.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One identity document of the user.
 */
public class DataDocumentObj {

    /**
     * Boxed like every number here, so a missing id reads as null, not 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * Type code of the document, e.g. "CC"; the screens map it to a display name.
     */
    @SerializedName("document_code")
    @Expose
    private String documentCode;
    /**
     * The document number.
     */
    @SerializedName("unique_id")
    @Expose
    private String uniqueId;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    /**
     * For example "ASSESSING", "NEEDS_MANUAL_VERIFICATION", "ACTIVE" or "NOT_FOUND"; callers
     * compare it ignoring case.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Kept whatever the status says; this class does not tie the reason to a particular status
     * value.
     */
    @SerializedName("failure_reason")
    @Expose
    private String failureReason;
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

    public String getDocumentCode() {
        return documentCode;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Can return null, so a case-insensitive check should call equalsIgnoreCase on the constant,
     * not on this value, to avoid a NullPointerException.
     */
    public String getStatus() {
        return status;
    }

    public String getFailureReason() {
        return failureReason;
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

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
