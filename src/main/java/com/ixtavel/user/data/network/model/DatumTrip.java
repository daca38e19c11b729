package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A past trip, as listed by api/user-requests and detailed by api/user-requests/{trip_id}.
 */
public class DatumTrip {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("booking_id")
    @Expose
    private String bookingId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("provider_id")
    @Expose
    private Integer providerId;
    @SerializedName("service_type_id")
    @Expose
    private Integer serviceTypeId;
    /**
     * For example "COMPLETED" or "CANCELLED"; callers compare it ignoring case.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    @SerializedName("s_address")
    @Expose
    private String sAddress;
    /**
     * Double so callers can hand the value straight to LatLng. Gson reads a JSON number or a
     * numeric string into it; it is null when absent, and unboxing a null throws. The trip screens
     * put them into map URLs only when all four are set.
     */
    @SerializedName("s_latitude")
    @Expose
    private Double sLatitude;
    @SerializedName("s_longitude")
    @Expose
    private Double sLongitude;
    @SerializedName("d_address")
    @Expose
    private String dAddress;
    @SerializedName("d_latitude")
    @Expose
    private Double dLatitude;
    @SerializedName("d_longitude")
    @Expose
    private Double dLongitude;
    /**
     * In km. Double, so a fractional distance parses.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;
    /**
     * In minutes.
     */
    @SerializedName("travel_time")
    @Expose
    private Double travelTime;
    /**
     * Timestamps stay as the raw strings the server sends; nothing here parses them. The server
     * sends ISO-8601 UTC, e.g. "2021-05-01T14:30:00.000Z".
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("started_at")
    @Expose
    private String startedAt;
    @SerializedName("finished_at")
    @Expose
    private String finishedAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Relations use the capitalised keys of the api/ backend and are null unless the request asks
     * for them (with[]=...).
     */
    @SerializedName("Provider")
    @Expose
    private Provider provider;
    @SerializedName("ServiceType")
    @Expose
    private ServiceType serviceType;
    /**
     * Null for a trip that was never paid, e.g. a cancelled one.
     */
    @SerializedName("UserRequestPayment")
    @Expose
    private UserRequestPayment userRequestPayment;
    @SerializedName("UserRequestRating")
    @Expose
    private UserRequestRating userRequestRating;
    @SerializedName("Promocode")
    @Expose
    private Promocode promocode;

    public Integer getId() {
        return id;
    }

    public String getBookingId() {
        return bookingId;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getProviderId() {
        return providerId;
    }

    public Integer getServiceTypeId() {
        return serviceTypeId;
    }

    public String getStatus() {
        return status;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getSAddress() {
        return sAddress;
    }

    public Double getSLatitude() {
        return sLatitude;
    }

    public Double getSLongitude() {
        return sLongitude;
    }

    public String getDAddress() {
        return dAddress;
    }

    public Double getDLatitude() {
        return dLatitude;
    }

    public Double getDLongitude() {
        return dLongitude;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getTravelTime() {
        return travelTime;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public String getFinishedAt() {
        return finishedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Provider getProvider() {
        return provider;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public UserRequestPayment getUserRequestPayment() {
        return userRequestPayment;
    }

    public UserRequestRating getUserRequestRating() {
        return userRequestRating;
    }

    public Promocode getPromocode() {
        return promocode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setProviderId(Integer providerId) {
        this.providerId = providerId;
    }

    public void setServiceTypeId(Integer serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setSAddress(String sAddress) {
        this.sAddress = sAddress;
    }

    public void setSLatitude(Double sLatitude) {
        this.sLatitude = sLatitude;
    }

    public void setSLongitude(Double sLongitude) {
        this.sLongitude = sLongitude;
    }

    public void setDAddress(String dAddress) {
        this.dAddress = dAddress;
    }

    public void setDLatitude(Double dLatitude) {
        this.dLatitude = dLatitude;
    }

    public void setDLongitude(Double dLongitude) {
        this.dLongitude = dLongitude;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setTravelTime(Double travelTime) {
        this.travelTime = travelTime;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setStartedAt(String startedAt) {
        this.startedAt = startedAt;
    }

    public void setFinishedAt(String finishedAt) {
        this.finishedAt = finishedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public void setUserRequestPayment(UserRequestPayment userRequestPayment) {
        this.userRequestPayment = userRequestPayment;
    }

    public void setUserRequestRating(UserRequestRating userRequestRating) {
        this.userRequestRating = userRequestRating;
    }

    public void setPromocode(Promocode promocode) {
        this.promocode = promocode;
    }
}
