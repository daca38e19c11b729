/*
 * Carries the new account's details as Gson reads them from the sign-up answer, mapping each
 * snake_case key to a field. The class only stores values, with plain getters and setters and no
 * checks.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of api/signup/user.
 */
public class RegisterResponse {

    /**
     * Boxed, so an answer without an id leaves it null instead of 0.
     */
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
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * Text, so leading zeros survive; the sign-up screen passes it to the OTP screen.
     */
    @SerializedName("otp")
    @Expose
    private String otp;
    /**
     * Server text, read as is; null when the answer has no message key.
     */
    @SerializedName("message")
    @Expose
    private String message;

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

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns the code exactly as received, leading zeros included; compare it as text, since
     * parsing it to a number would drop them.
     */
    public String getOtp() {
        return otp;
    }

    public String getMessage() {
        return message;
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

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
