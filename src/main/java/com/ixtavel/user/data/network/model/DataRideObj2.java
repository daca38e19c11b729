/*
 * Gson builds one ride record from a JSON object, binding each snake_case key to the field named
 * in its annotation, and the values are read back through plain accessors. No method validates,
 * converts or links one field to another, so each value is exactly what the payload held. Every
 * field is a boxed or reference type, so a missing key always leaves null rather than a zero or
 * false. DataRide2 carries one instance of this class under its "data" key.
 */
package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataRideObj2 {

    /**
     * Every timestamp, from accepted_at on, is kept as the raw JSON string and is parsed, if at
     * all, by callers.
     */
    @SerializedName("accepted_at")
    @Expose
    private String acceptedAt;
    /**
     * The geo-fencing ids are boxed Integer, so a missing key reads as null. Comparing two ids
     * with == tests identity and only agrees for cached small values: 100 == 100 holds, but 1000
     * == 1000 may not. Use equals instead.
     */
    @SerializedName("airport_geo_fencing_id")
    @Expose
    private Integer airportGeoFencingId;
    @SerializedName("airport_service_type_geo_fencing_id")
    @Expose
    private Integer airportServiceTypeGeoFencingId;
    @SerializedName("arrival_estimate_time")
    @Expose
    private String arrivalEstimateTime;
    @SerializedName("arrived_at")
    @Expose
    private String arrivedAt;
    @SerializedName("assigned_at")
    @Expose
    private String assignedAt;
    /**
     * booking_id is a String while id is an Integer. Gson turns a numeric JSON value such as 1042
     * into the string "1042", so both quoted and unquoted forms bind.
     */
    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    /**
     * cancel_reason, cancelled_at and cancelled_by stay null unless the payload includes them, and
     * nothing here ties them to status.
     */
    @SerializedName("cancel_reason")
    @Expose
    private String cancelReason;
    @SerializedName("cancelled_at")
    @Expose
    private String cancelledAt;
    @SerializedName("cancelled_by")
    @Expose
    private String cancelledBy;
    @SerializedName("city_service_type_geo_fencing_id")
    @Expose
    private Integer cityServiceTypeGeoFencingId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * The d_ and s_ coordinates are strings, so a numeric JSON value such as 19.43 arrives as
     * "19.43". A caller must parse it, for example with Double.parseDouble, which throws on null
     * or empty input.
     */
    @SerializedName("d_address")
    @Expose
    private String dAddress;
    @SerializedName("d_latitude")
    @Expose
    private String dLatitude;
    @SerializedName("d_longitude")
    @Expose
    private String dLongitude;
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;
    /**
     * distance, drop_distance, geo_fencing_distance and mobile_distance are Integer, so Gson
     * rejects a fractional value. A value of 12.5 makes the whole ride fail to parse, while 12.0
     * binds as 12.
     */
    @SerializedName("distance")
    @Expose
    private Integer distance;
    @SerializedName("driver_accept_time")
    @Expose
    private String driverAcceptTime;
    @SerializedName("drop_distance")
    @Expose
    private Integer dropDistance;
    @SerializedName("dropped_at")
    @Expose
    private String droppedAt;
    /**
     * eta_discount, fare_estimate and fare_offer are Integer as well, so a value such as 99.5
     * fails parsing. A missing key gives null, and unboxing that null in arithmetic throws
     * NullPointerException.
     */
    @SerializedName("eta_discount")
    @Expose
    private Integer etaDiscount;
    @SerializedName("fare_estimate")
    @Expose
    private Integer fareEstimate;
    @SerializedName("fare_offer")
    @Expose
    private Integer fareOffer;
    @SerializedName("finished_at")
    @Expose
    private String finishedAt;
    /**
     * The Boolean fields (for_other_rider, paid, provider_rated, surge, test_ride and user_rated)
     * each hold true, false or null when the key is absent. if (ride.getPaid()) throws
     * NullPointerException on a payload without "paid", while Boolean.TRUE.equals(ride.getPaid())
     * treats null as false.
     */
    @SerializedName("for_other_rider")
    @Expose
    private Boolean forOtherRider;
    @SerializedName("geo_fencing_distance")
    @Expose
    private Integer geoFencingDistance;
    @SerializedName("geo_fencing_id")
    @Expose
    private Integer geoFencingId;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("mobile_distance")
    @Expose
    private Integer mobileDistance;
    /**
     * The other_rider_ fields are stored exactly as given; nothing here checks them against
     * forOtherRider.
     */
    @SerializedName("other_rider_document_code")
    @Expose
    private String otherRiderDocumentCode;
    @SerializedName("other_rider_document_number")
    @Expose
    private String otherRiderDocumentNumber;
    @SerializedName("other_rider_mobile")
    @Expose
    private String otherRiderMobile;
    @SerializedName("other_rider_name")
    @Expose
    private String otherRiderName;
    /**
     * otp is held as a String, so a quoted value keeps any leading zeros, while an unquoted number
     * such as 427 becomes "427".
     */
    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("paid")
    @Expose
    private Boolean paid;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    @SerializedName("pickedup_at")
    @Expose
    private String pickedupAt;
    @SerializedName("platform")
    @Expose
    private String platform;
    /**
     * promocode_id is a String here, as it is in DataReferralObj.
     */
    @SerializedName("promocode_id")
    @Expose
    private String promocodeId;
    @SerializedName("provider_id")
    @Expose
    private Integer providerId;
    @SerializedName("provider_rated")
    @Expose
    private Boolean providerRated;
    @SerializedName("route_key")
    @Expose
    private String routeKey;
    @SerializedName("s_address")
    @Expose
    private String sAddress;
    @SerializedName("s_latitude")
    @Expose
    private String sLatitude;
    @SerializedName("s_longitude")
    @Expose
    private String sLongitude;
    /**
     * service_type_id is a String, unlike provider_id and user_id, which are Integer, so it is
     * compared as text with equals.
     */
    @SerializedName("service_type_id")
    @Expose
    private String serviceTypeId;
    @SerializedName("started_at")
    @Expose
    private String startedAt;
    /**
     * Status and type are free strings; no set of allowed values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("surge")
    @Expose
    private Boolean surge;
    @SerializedName("test_ride")
    @Expose
    private Boolean testRide;
    /**
     * travel_time is the only Double, so both 15 and 15.5 bind, as 15.0 and 15.5.
     */
    @SerializedName("travel_time")
    @Expose
    private Double travelTime;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("user_rated")
    @Expose
    private Boolean userRated;

    /**
     * The accessors store and return references unchanged; none of them copies, checks or converts
     * a value.
     */
    public String getAcceptedAt() {
        return acceptedAt;
    }

    public void setAcceptedAt(String acceptedAt) {
        this.acceptedAt = acceptedAt;
    }

    public Integer getAirportGeoFencingId() {
        return airportGeoFencingId;
    }

    public void setAirportGeoFencingId(Integer airportGeoFencingId) {
        this.airportGeoFencingId = airportGeoFencingId;
    }

    public Integer getAirportServiceTypeGeoFencingId() {
        return airportServiceTypeGeoFencingId;
    }

    public void setAirportServiceTypeGeoFencingId(Integer airportServiceTypeGeoFencingId) {
        this.airportServiceTypeGeoFencingId = airportServiceTypeGeoFencingId;
    }

    public String getArrivalEstimateTime() {
        return arrivalEstimateTime;
    }

    public void setArrivalEstimateTime(String arrivalEstimateTime) {
        this.arrivalEstimateTime = arrivalEstimateTime;
    }

    public String getArrivedAt() {
        return arrivedAt;
    }

    public void setArrivedAt(String arrivedAt) {
        this.arrivedAt = arrivedAt;
    }

    public String getAssignedAt() {
        return assignedAt;
    }

    public void setAssignedAt(String assignedAt) {
        this.assignedAt = assignedAt;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelledAt() {
        return cancelledAt;
    }

    public void setCancelledAt(String cancelledAt) {
        this.cancelledAt = cancelledAt;
    }

    public String getCancelledBy() {
        return cancelledBy;
    }

    public void setCancelledBy(String cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public Integer getCityServiceTypeGeoFencingId() {
        return cityServiceTypeGeoFencingId;
    }

    public void setCityServiceTypeGeoFencingId(Integer cityServiceTypeGeoFencingId) {
        this.cityServiceTypeGeoFencingId = cityServiceTypeGeoFencingId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The lowercase letter after get comes from the field name dAddress, so callers must use the
     * exact spelling getdAddress and setdAddress.
     */
    public String getdAddress() {
        return dAddress;
    }

    public void setdAddress(String dAddress) {
        this.dAddress = dAddress;
    }

    public String getdLatitude() {
        return dLatitude;
    }

    public void setdLatitude(String dLatitude) {
        this.dLatitude = dLatitude;
    }

    public String getdLongitude() {
        return dLongitude;
    }

    public void setdLongitude(String dLongitude) {
        this.dLongitude = dLongitude;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public String getDriverAcceptTime() {
        return driverAcceptTime;
    }

    public void setDriverAcceptTime(String driverAcceptTime) {
        this.driverAcceptTime = driverAcceptTime;
    }

    public Integer getDropDistance() {
        return dropDistance;
    }

    public void setDropDistance(Integer dropDistance) {
        this.dropDistance = dropDistance;
    }

    public String getDroppedAt() {
        return droppedAt;
    }

    public void setDroppedAt(String droppedAt) {
        this.droppedAt = droppedAt;
    }

    public Integer getEtaDiscount() {
        return etaDiscount;
    }

    public void setEtaDiscount(Integer etaDiscount) {
        this.etaDiscount = etaDiscount;
    }

    public Integer getFareEstimate() {
        return fareEstimate;
    }

    public void setFareEstimate(Integer fareEstimate) {
        this.fareEstimate = fareEstimate;
    }

    public Integer getFareOffer() {
        return fareOffer;
    }

    public void setFareOffer(Integer fareOffer) {
        this.fareOffer = fareOffer;
    }

    public String getFinishedAt() {
        return finishedAt;
    }

    public void setFinishedAt(String finishedAt) {
        this.finishedAt = finishedAt;
    }

    public Boolean getForOtherRider() {
        return forOtherRider;
    }

    public void setForOtherRider(Boolean forOtherRider) {
        this.forOtherRider = forOtherRider;
    }

    public Integer getGeoFencingDistance() {
        return geoFencingDistance;
    }

    public void setGeoFencingDistance(Integer geoFencingDistance) {
        this.geoFencingDistance = geoFencingDistance;
    }

    public Integer getGeoFencingId() {
        return geoFencingId;
    }

    public void setGeoFencingId(Integer geoFencingId) {
        this.geoFencingId = geoFencingId;
    }

    /**
     * Unlike DataReferralObj, which offers only a getter for id, this class has setId, so an
     * instance built by hand can carry an id.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMobileDistance() {
        return mobileDistance;
    }

    public void setMobileDistance(Integer mobileDistance) {
        this.mobileDistance = mobileDistance;
    }

    public String getOtherRiderDocumentCode() {
        return otherRiderDocumentCode;
    }

    public void setOtherRiderDocumentCode(String otherRiderDocumentCode) {
        this.otherRiderDocumentCode = otherRiderDocumentCode;
    }

    public String getOtherRiderDocumentNumber() {
        return otherRiderDocumentNumber;
    }

    public void setOtherRiderDocumentNumber(String otherRiderDocumentNumber) {
        this.otherRiderDocumentNumber = otherRiderDocumentNumber;
    }

    public String getOtherRiderMobile() {
        return otherRiderMobile;
    }

    public void setOtherRiderMobile(String otherRiderMobile) {
        this.otherRiderMobile = otherRiderMobile;
    }

    public String getOtherRiderName() {
        return otherRiderName;
    }

    public void setOtherRiderName(String otherRiderName) {
        this.otherRiderName = otherRiderName;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    /**
     * A null here means the payload lacked "paid", not that the value is false.
     */
    public Boolean getPaid() {
        return paid;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPickedupAt() {
        return pickedupAt;
    }

    public void setPickedupAt(String pickedupAt) {
        this.pickedupAt = pickedupAt;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPromocodeId() {
        return promocodeId;
    }

    public void setPromocodeId(String promocodeId) {
        this.promocodeId = promocodeId;
    }

    public Integer getProviderId() {
        return providerId;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }

    public Boolean getProviderRated() {
        return providerRated;
    }

    public void setProviderRated(Boolean providerRated) {
        this.providerRated = providerRated;
    }

    public String getRouteKey() {
        return routeKey;
    }

    public void setRouteKey(String routeKey) {
        this.routeKey = routeKey;
    }

    /**
     * These use the same lowercase spelling as the d_ accessors: getsAddress, getsLatitude and
     * getsLongitude.
     */
    public String getsAddress() {
        return sAddress;
    }

    public void setsAddress(String sAddress) {
        this.sAddress = sAddress;
    }

    public String getsLatitude() {
        return sLatitude;
    }

    public void setsLatitude(String sLatitude) {
        this.sLatitude = sLatitude;
    }

    public String getsLongitude() {
        return sLongitude;
    }

    public void setsLongitude(String sLongitude) {
        this.sLongitude = sLongitude;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(String serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public void setStartedAt(String startedAt) {
        this.startedAt = startedAt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getSurge() {
        return surge;
    }

    public void setSurge(Boolean surge) {
        this.surge = surge;
    }

    public Boolean getTestRide() {
        return testRide;
    }

    public void setTestRide(Boolean testRide) {
        this.testRide = testRide;
    }

    public Double getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(Double travelTime) {
        this.travelTime = travelTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * As with providerRated, null only means the key was absent, and it should be handled apart
     * from false.
     */
    public Boolean getUserRated() {
        return userRated;
    }

    public void setUserRated(Boolean userRated) {
        this.userRated = userRated;
    }

}
