package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of php/user/send/otp and php/user/voice/sms.
 */
public class MyOTP {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Text, so leading zeros survive; a JSON number is read as its digits.
     */
    @SerializedName("otp")
    @Expose
    private String otp;

    public String getMessage() {
        return message;
    }

    public String getOtp() {
        return otp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
