package com.ixtavel.user.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * The current ride of the user, as api/mat-offer/user-requests/check lists it (and as
 * php/user/upcoming/trips lists scheduled ones). BaseActivity.DATUM holds the one in progress.
 */
public class Datum {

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
     * Ride state such as "SEARCHING", "STARTED", "ARRIVED", "PICKEDUP", "DROPPED" or "COMPLETED";
     * it drives MainActivity.changeFlow. Callers compare it ignoring case.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * "fare_offer" for rides on which drivers bid; callers compare it ignoring case.
     */
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * For example "cash", "nequi", "daviplata" or "card".
     */
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    @SerializedName("s_address")
    @Expose
    private String sAddress;
    /**
     * Double so callers can hand the value straight to LatLng. Gson reads a JSON number or a
     * numeric string into it; it is null when absent, and unboxing a null throws.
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
     * In km.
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
     * Text, so leading zeros survive.
     */
    @SerializedName("otp")
    @Expose
    private String otp;
    /**
     * Primitive, so a missing or null value reads as false; callers negate it without a null check.
     */
    @SerializedName("user_rated")
    @Expose
    private boolean userRated;
    /**
     * Timestamps stay as the raw strings the server sends; nothing here parses them.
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
    /**
     * When a scheduled ride is due, as the server writes it; null for a ride requested now.
     */
    @SerializedName("schedule_at")
    @Expose
    private String scheduleAt;
    /**
     * Server time of the poll that delivered this ride, copied from DataResponse.getDateTime(). It
     * is not part of the ride JSON, so it is transient and Gson skips it.
     */
    private transient String dateTime;
    /**
     * Relations use the capitalised keys of the api/ backend, like DataOfferObj. They are null when
     * the answer does not include them.
     */
    @SerializedName("Provider")
    @Expose
    private Provider provider;
    @SerializedName("ServiceType")
    @Expose
    private ServiceType serviceType;
    /**
     * The vehicle the assigned driver rides with (plate and model), as in DataOfferObj.
     */
    @SerializedName("ProviderService")
    @Expose
    private ProviderService providerService;
    /**
     * Null until the driver has written the payment.
     */
    @SerializedName("UserRequestPayment")
    @Expose
    private UserRequestPayment userRequestPayment;
    /**
     * Offers made on the ride by drivers ("PROVIDER") and by the user ("USER").
     */
    @SerializedName("UserRequestOffers")
    @Expose
    private List<DataOfferObj> userRequestOffers;
    @SerializedName("UserRequestRating")
    @Expose
    private UserRequestRating userRequestRating;
    /**
     * The coupon applied to the ride, or null.
     */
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

    public String getType() {
        return type;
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

    public String getOtp() {
        return otp;
    }

    public boolean getUserRated() {
        return userRated;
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

    public String getScheduleAt() {
        return scheduleAt;
    }

    public String getDateTime() {
        return dateTime;
    }

    public Provider getProvider() {
        return provider;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public ProviderService getProviderService() {
        return providerService;
    }

    public UserRequestPayment getUserRequestPayment() {
        return userRequestPayment;
    }

    public List<DataOfferObj> getUserRequestOffers() {
        return userRequestOffers;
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

    public void setType(String type) {
        this.type = type;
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

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setUserRated(boolean userRated) {
        this.userRated = userRated;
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

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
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

    public void setUserRequestOffers(List<DataOfferObj> userRequestOffers) {
        this.userRequestOffers = userRequestOffers;
    }

    public void setUserRequestRating(UserRequestRating userRequestRating) {
        this.userRequestRating = userRequestRating;
    }

    public void setPromocode(Promocode promocode) {
        this.promocode = promocode;
    }

    /**
     * Whether other holds the same ride in the same state as far as the screens show it: same id,
     * status, type, driver, service, payment mode, rated flag, origin and destination (address and
     * coordinates), the same payment (none on both sides, or the same id, payable and
     * confirmation) and the same offers (same count and, position by position, the same id,
     * status and amount). MainActivity calls it on every status poll to skip rebuilding a screen
     * when nothing changed. False for null, true for the same object.
     */
    public boolean basicequals(Datum other) {
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        return Objects.equals(id, other.id)
                && Objects.equals(status, other.status)
                && Objects.equals(type, other.type)
                && Objects.equals(providerId, other.providerId)
                && Objects.equals(serviceTypeId, other.serviceTypeId)
                && Objects.equals(paymentMode, other.paymentMode)
                && userRated == other.userRated
                && Objects.equals(sAddress, other.sAddress)
                && Objects.equals(sLatitude, other.sLatitude)
                && Objects.equals(sLongitude, other.sLongitude)
                && Objects.equals(dAddress, other.dAddress)
                && Objects.equals(dLatitude, other.dLatitude)
                && Objects.equals(dLongitude, other.dLongitude)
                && samePayment(userRequestPayment, other.userRequestPayment)
                && sameOffers(userRequestOffers, other.userRequestOffers);
    }

    private static boolean samePayment(UserRequestPayment a, UserRequestPayment b) {
        if (a == null || b == null) {
            return a == b;
        }
        return Objects.equals(a.getId(), b.getId())
                && Objects.equals(a.getPayable(), b.getPayable())
                && a.isPaymentConfirmed() == b.isPaymentConfirmed();
    }

    private static boolean sameOffers(List<DataOfferObj> a, List<DataOfferObj> b) {
        int sizeA = a == null ? 0 : a.size();
        int sizeB = b == null ? 0 : b.size();
        if (sizeA != sizeB) {
            return false;
        }
        for (int i = 0; i < sizeA; i++) {
            DataOfferObj offerA = a.get(i);
            DataOfferObj offerB = b.get(i);
            if (offerA == null || offerB == null) {
                if (offerA != offerB) {
                    return false;
                }
                continue;
            }
            if (!Objects.equals(offerA.getId(), offerB.getId())
                    || !Objects.equals(offerA.getStatus(), offerB.getStatus())
                    || !Objects.equals(offerA.getAmount(), offerB.getAmount())) {
                return false;
            }
        }
        return true;
    }
}
