/*
 * Carries a narrower user record than the main user model: identity, contact and login fields plus
 * a list of documents, all mapped from snake_case JSON keys by Gson. Callers only get and set the
 * fields; nothing is computed.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserFromNode {
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    /**
     * Boxed Integer, so a missing id reads back as null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("login_by")
    @Expose
    private String loginBy;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("one_signal_player_id")
    @Expose
    private String oneSignalPlayerId;

    /**
     * Gson builds this list from the documents array as an ArrayList of Document elements. An
     * absent key leaves the field null and an empty array gives an empty list, so callers that
     * iterate it must handle both cases.
     */
    @SerializedName("documents")
    @Expose
    private List<Document> documentList;

    public List<Document> getDocumentList() {
        return documentList;
    }

    public void setDocumentList(List<Document> documentList) {
        this.documentList = documentList;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLoginBy() {
        return loginBy;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOneSignalPlayerId() {
        return oneSignalPlayerId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoginBy(String loginBy) {
        this.loginBy = loginBy;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOneSignalPlayerId(String oneSignalPlayerId) {
        this.oneSignalPlayerId = oneSignalPlayerId;
    }

}
