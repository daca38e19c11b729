package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a request for a sign-in code (api/auth/user, api/auth/v2/user).
 */
public class DataAuth {

    /**
     * Null when the response has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private DataAuthObj data;

    public DataAuthObj getData() {
        return data;
    }

    public void setData(DataAuthObj data) {
        this.data = data;
    }

    /**
     * How long the user must wait before asking for another code. The remaining wait is
     * secondsToWait - diff seconds.
     */
    public static class DataAuthObj {

        /**
         * Double so whole and fractional seconds both parse; callers take intValue(). Null when
         * absent. The camelCase spelling of the api/ backend is accepted as well.
         */
        @SerializedName(value = "seconds_to_wait", alternate = {"secondsToWait"})
        @Expose
        private Double secondsToWait;
        /**
         * Seconds already elapsed since the last code was sent.
         */
        @SerializedName("diff")
        @Expose
        private Double diff;

        public Double getSecondsToWait() {
            return secondsToWait;
        }

        public Double getDiff() {
            return diff;
        }

        public void setSecondsToWait(Double secondsToWait) {
            this.secondsToWait = secondsToWait;
        }

        public void setDiff(Double diff) {
            this.diff = diff;
        }
    }
}
