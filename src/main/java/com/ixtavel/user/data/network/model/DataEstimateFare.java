package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fare estimates of every service for the requested route
 * (api/service-types/estimated-fare/mobile). It extends EstimateFare so that the outstation and
 * rental screens, whose consumers take an EstimateFare, can receive this answer too.
 */
public class DataEstimateFare extends EstimateFare {

    /**
     * Null when the response has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private EstimateData data;

    public EstimateData getData() {
        return data;
    }

    public void setData(EstimateData data) {
        this.data = data;
    }

    /**
     * The "data" object of the answer.
     */
    public static class EstimateData {

        /**
         * One estimate per service type; callers match them to services by id or provider name.
         */
        @SerializedName("estimates")
        @Expose
        private List<DataEstimateFareObj> estimates;
        /**
         * Key of the computed route; it is sent back with the ride request.
         */
        @SerializedName("route_key")
        @Expose
        private String routeKey;

        public List<DataEstimateFareObj> getEstimates() {
            return estimates;
        }

        public String getRouteKey() {
            return routeKey;
        }

        public void setEstimates(List<DataEstimateFareObj> estimates) {
            this.estimates = estimates;
        }

        public void setRouteKey(String routeKey) {
            this.routeKey = routeKey;
        }
    }
}
