/*
 * Declares the server endpoints the app calls, as a Retrofit interface whose proxy
 * APIClient.getAPIClient returns. Each method maps to one HTTP request relative to the shared base
 * URL. Through the RxJava2 adapter, an Observable method sends its request only when subscribed;
 * the one Call method can run synchronously or enqueued without Rx. Bodies are sent as JSON
 * through Gson, as form fields or as multipart parts, depending on the annotations. Paths
 * containing "php" get the older access token from AddHeaderInterceptor and all others the newer
 * one, so a path decides which session authenticates it.
 */
package com.ixtavel.user.data.network;

import com.ixtavel.user.data.network.model.AddressResponse;
import com.ixtavel.user.data.network.model.Card;
import com.ixtavel.user.data.network.model.Coupon;
import com.ixtavel.user.data.network.model.DataAuth;
import com.ixtavel.user.data.network.model.DataAuthPre;
import com.ixtavel.user.data.network.model.DataAuthSocial;
import com.ixtavel.user.data.network.model.DataBanner;
import com.ixtavel.user.data.network.model.DataCoupon;
import com.ixtavel.user.data.network.model.DataCouponUsage;
import com.ixtavel.user.data.network.model.DataCouponUsageList;
import com.ixtavel.user.data.network.model.DataDATAtoCop;
import com.ixtavel.user.data.network.model.DataDocument;
import com.ixtavel.user.data.network.model.DataEstimateFare;
import com.ixtavel.user.data.network.model.DataFavourite;
import com.ixtavel.user.data.network.model.DataFavourite2;
import com.ixtavel.user.data.network.model.DataGuests;
import com.ixtavel.user.data.network.model.DataGuestsSuccess;
import com.ixtavel.user.data.network.model.DataLegalValidation;
import com.ixtavel.user.data.network.model.DataLink;
import com.ixtavel.user.data.network.model.DataLogin;
import com.ixtavel.user.data.network.model.DataMultipleSettings;
import com.ixtavel.user.data.network.model.DataNotification;
import com.ixtavel.user.data.network.model.DataNotificationSingle;
import com.ixtavel.user.data.network.model.DataNotificationsCount;
import com.ixtavel.user.data.network.model.DataOffer;
import com.ixtavel.user.data.network.model.DataPayment;
import com.ixtavel.user.data.network.model.DataReferral;
import com.ixtavel.user.data.network.model.DataResponse;
import com.ixtavel.user.data.network.model.DataRide2;
import com.ixtavel.user.data.network.model.DataRoulette;
import com.ixtavel.user.data.network.model.DataRoulettePost;
import com.ixtavel.user.data.network.model.DataService;
import com.ixtavel.user.data.network.model.DataSettings;
import com.ixtavel.user.data.network.model.DataSingleTrip;
import com.ixtavel.user.data.network.model.DataTrips;
import com.ixtavel.user.data.network.model.DataUpload;
import com.ixtavel.user.data.network.model.DataUser;
import com.ixtavel.user.data.network.model.DataVerified;
import com.ixtavel.user.data.network.model.Datum;
import com.ixtavel.user.data.network.model.ForgotResponse;
import com.ixtavel.user.data.network.model.Help;
import com.ixtavel.user.data.network.model.Message;
import com.ixtavel.user.data.network.model.MyOTP;
import com.ixtavel.user.data.network.model.Provider;
import com.ixtavel.user.data.network.model.RateCardResponse;
import com.ixtavel.user.data.network.model.RegisterResponse;
import com.ixtavel.user.data.network.model.RequestDataResponse;
import com.ixtavel.user.data.network.model.Service;
import com.ixtavel.user.data.network.model.Status;
import com.ixtavel.user.data.network.model.TeltetroData;
import com.ixtavel.user.data.network.model.Token;
import com.ixtavel.user.data.network.model.User;
import com.ixtavel.user.data.network.model.Wallet;
import com.ixtavel.user.data.network.model.WalletHistory;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Several methods share a verb and path but differ in response type or parameters, so the caller
 * chooses the parsed shape by choosing the method.
 */
public interface ApiInterface {

    @GET("api/auth/user")
    @Headers("Content-Type: application/json")
    Observable<DataAuth> authUser(@Query("mobile") String mobile);

    /**
     * Same query as authUser but on the v2 path, parsed into DataAuthPre instead of DataAuth.
     */
    @GET("api/auth/v2/pre/user")
    @Headers("Content-Type: application/json")
    Observable<DataAuthPre> preAuthUser(@Query("mobile") String mobile);

    /**
     * The map is serialized by Gson into a JSON object, one member per entry.
     */
    @POST("api/auth/v2/user")
    @Headers("Content-Type: application/json")
    Observable<DataAuth> authUser2(@Body HashMap<String, Object> params);

    /**
     * socialType is percent-encoded into the path segment, so a value containing "/" stays inside
     * one segment.
     */
    @POST("api/auth/v2/user/social/{social_type}")
    @Headers("Content-Type: application/json")
    Observable<DataAuthSocial> socialAuth(@Body HashMap<String, Object> hashMap, @Path("social_type") String socialType);

    @POST("api/auth/link/user/social/")
    @Headers("Content-Type: application/json")
    Observable<DataLink> linkSocialAccount(@Body HashMap<String, Object> user);

    @POST("api/auth/user/verify/otp")
    @Headers("Content-Type: application/json")
    Observable<DataLogin> login(@Body HashMap<String, Object> user);

    @POST("api/signup/user")
    @Headers("Content-Type: application/json")
    Observable<RegisterResponse> register(@Body HashMap<String, Object> user);

    @POST("api/user-request-guests")
    @Headers("Content-Type: application/json")
    Observable<DataGuestsSuccess> newGuest(@Body Map<String, Object> guest);

    /**
     * There is no Content-Type annotation here; the Gson converter's request body supplies the
     * JSON media type.
     */
    @POST("api/cards")
    Observable<Object> addCard(@Body Card.Request model);

    @POST("api/cards/set-default")
    Observable<Object> selectCard(@Body Map<String, Object> query);

    /**
     * Because the path contains "php", this request carries the old access token if one is stored,
     * and otherwise falls back to the new one.
     */
    @POST("php/user/verify/otp")
    @Headers("Content-Type: application/json")
    Observable<Token> verifyOTP(@Body HashMap<String, Object> user);

    /**
     * Each map entry becomes one form field with the value's toString(); Retrofit rejects a null
     * key or value in the map.
     */
    @POST("php/user/location")
    @FormUrlEncoded
    Observable<Object> addAddress(@FieldMap HashMap<String, Object> user);

    @POST("php/user/send/otp")
    @FormUrlEncoded
    Observable<MyOTP> sendOtp(@FieldMap HashMap<String, Object> user);

    @POST("api/chats")
    @Headers("Content-Type: application/json")
    Observable<Object> chatPush(@Body HashMap<String, Object> device);

    /**
     * The URL is absolute and skips the base URL; the query map is encoded = true, so its keys and
     * values are appended unescaped and the caller must escape them.
     */
    @GET
    @Headers({"Content-Type: application/json", "X-CMC_PRO_API_KEY: YOUR_CMC_API_KEY"})
    Observable<DataDATAtoCop> dataToCop(@Url String url, @QueryMap(encoded = true) HashMap<String, Object> params);

    @POST("php/user/add/money")
    @FormUrlEncoded
    Observable<Wallet> addMoney(@FieldMap HashMap<String, Object> user);

    /**
     * Unlike addMoney, this sends only the one payment_id form field.
     */
    @FormUrlEncoded
    @POST("php/user/add/razor/money")
    Observable<Wallet> addWalletMoney(@Field("payment_id") String paymentId);

    @POST("php/user/forgot/password")
    @FormUrlEncoded
    Observable<ForgotResponse> forgotPassword(@Field("mobile") String mobile);

    @POST("php/user/reset/password")
    @FormUrlEncoded
    Observable<Object> resetPassword(@FieldMap HashMap<String, Object> user);

    @POST("php/user/rate/provider")
    @FormUrlEncoded
    Observable<Object> rate(@FieldMap HashMap<String, Object> rating);

    @POST("api/user-request-ratings")
    @Headers("Content-Type: application/json")
    Observable<Object> rateTrip(@Body HashMap<String, Object> rating);

    @POST("php/user/send/request")
    @FormUrlEncoded
    Observable<Object> sendRequest(@FieldMap HashMap<String, Object> sendMap);

    @POST("php/user/cancel/request")
    @FormUrlEncoded
    Observable<Object> dispute(@FieldMap HashMap<String, Object> cancel);

    /**
     * The argument goes out as its toString() in the username field.
     */
    @POST("php/user/voice/sms")
    @FormUrlEncoded
    Observable<MyOTP> sendVoiceOtp(@Field("username") Object object);

    /**
     * The fixed key, sensor and radius parameters come from the path text; the three encoded
     * queries are appended after them unescaped.
     */
    @GET("nearbysearch/json?key=YOUR_GOOGLE_API_KEY&sensor=true&radius=50")
    Observable<Object> doPlaces(@Query(encoded = true, value = "type") String type, @Query(encoded = true, value = "location") String location,
                                @Query(encoded = true, value = "keyword") String keyword);

    /**
     * The response is parsed as a bare JSON array, not an object wrapping one.
     */
    @GET("php/user/upcoming/trips")
    Observable<List<Datum>> upcomingTrip();

    @GET("php/user/promocodes")
    Observable<List<Coupon>> coupon();

    @GET("php/user/location")
    Observable<AddressResponse> address();

    /**
     * A null id cannot fill the path, so Retrofit fails the call instead of sending it.
     */
    @DELETE("php/user/location/{id}")
    Observable<Object> deleteAddress(@Path("id") Integer id);

    @POST("php/user/logout")
    @FormUrlEncoded
    Observable<Object> logout(@Field("id") String id);

    /**
     * Each partMap entry becomes a part named by its key; the file part has no name in the
     * annotation, so the MultipartBody.Part must be built with its own form-data name.
     */
    @Multipart
    @POST("php/user/update/profile")
    Observable<User> profile(@PartMap() Map<String, RequestBody> partMap,
                             @Part MultipartBody.Part file);

    @POST("php/user/payment")
    @FormUrlEncoded
    Observable<Message> payment(@Field("request_id") Integer id);

    /**
     * This map is not marked encoded, so Retrofit escapes its keys and values, unlike
     * estimateFare's neighbours.
     */
    @GET("php/user/service/geo_fencing")
    Observable<RateCardResponse> estimateFareService(@QueryMap Map<String, Object> options);

    @GET("api/service-types/estimated-fare/mobile")
    @Headers("Content-Type: application/json")
    Observable<DataEstimateFare> estimateFare(@QueryMap Map<String, Object> options);

    /**
     * All three ids travel as query parameters; no body is given. A null id drops its parameter.
     */
    @POST("api/user-roulette-spins")
    @Headers("Content-Type: application/json")
    Observable<DataRoulettePost> spinRoulette(@Query("roulette_piece_id") Integer id, @Query("instance_id") Integer instance, @Query("roulette_id") Integer rouletteId);

    /**
     * The request fields go into the query string, unescaped, not into a body.
     */
    @PUT("api/user-requests/{request_id}")
    @Headers("Content-Type: application/json")
    Observable<Object> updateRequest(@Path("request_id") String requestId, @QueryMap(encoded = true) HashMap<String, Object> request);

    @PUT("api/mat-offer/user-requests/{request_id}/cancel")
    @Headers("Content-Type: application/json")
    Observable<Object> cancelRequest(@Path("request_id") String requestId, @Body HashMap<String, Object> reason);

    /**
     * Same endpoint as cancelRequest, returned as a Call so a component without an Rx subscription
     * can execute it directly.
     */
    @PUT("api/mat-offer/user-requests/{request_id}/cancel")
    @Headers("Content-Type: application/json")
    Call<Object> cancelRequestFromStopService(@Path("request_id") String requestId, @Body HashMap<String, Object> reason);

    /**
     * A null tip leaves the query out, so the PUT goes out with no tip parameter.
     */
    @PUT("api/user-requests/{request_id}/tip")
    @Headers("Content-Type: application/json")
    Observable<Object> tipDriver(@Path("request_id") String requestId, @Query("tip") Integer tip);

    @PUT("api/user-requests/{request_id}/payment-method")
    @Headers("Content-Type: application/json")
    Observable<Object> updatePaymentMethod(@Path("request_id") String requestId, @QueryMap(encoded = true) HashMap<String, Object> request);

    /**
     * Origin and destination updates send JSON bodies, while updateRequest and updatePaymentMethod
     * send query strings.
     */
    @PUT("api/user-requests/{request_id}/origin")
    @Headers("Content-Type: application/json")
    Observable<Object> updateOrigin(@Path("request_id") String requestId, @Body HashMap<String, Object> request);

    @PUT("api/user-requests/{request_id}/destination")
    @Headers("Content-Type: application/json")
    Observable<Object> updateDestiny(@Path("request_id") String requestId, @Body HashMap<String, Object> request);

    /**
     * Two form fields, request_id and payment_id; a null argument omits its field.
     */
    @FormUrlEncoded
    @POST("php/user/payment/rzp")
    Observable<Object> updatePayment(@Field("request_id") Integer id, @Field("payment_id") String payment_id);

    @POST("api/mat-offer/user-requests")
    @Headers("Content-Type: application/json")
    Observable<DataRide2> rideNow(@Body HashMap<String, Object> ride);

    @GET("api/service-types/mobile")
    @Headers("Content-Type: application/json")
    Observable<DataService> getServices(@QueryMap(encoded = true) Map<String, Object> options);

    @GET("api/advertisements")
    @Headers("Content-Type: application/json")
    Observable<DataBanner> getBanners();

    /**
     * Same path as favouriteLocations, but filtered by the caller's unescaped query map and parsed
     * into DataFavourite2.
     */
    @GET("api/favourite-locations")
    @Headers("Content-Type: application/json")
    Observable<DataFavourite2> favouriteLocations2(@QueryMap(encoded = true) HashMap<String, Object> options);

    @GET("api/favourite-locations")
    @Headers("Content-Type: application/json")
    Observable<DataFavourite> favouriteLocations();

    @PUT("api/favourite-locations/{favourite_id}")
    @Headers("Content-Type: application/json")
    Observable<Object> editFavourite(@Path("favourite_id") String favouriteId, @QueryMap(encoded = true) HashMap<String, Object> options);

    @DELETE("api/favourite-locations/{favourite_id}")
    @Headers("Content-Type: application/json")
    Observable<Object> removeFavourite(@Path("favourite_id") String favouriteId);

    @POST("api/favourite-locations")
    @Headers("Content-Type: application/json")
    Observable<Object> addFavourite(@Body HashMap<String, Object> favourite);

    /**
     * The query name is used exactly as written, including the brackets, and the value is sent unescaped.
     */
    @GET("api/user-requests/{trip_id}")
    @Headers("Content-Type: application/json")
    Observable<DataSingleTrip> detailTrip(@Path("trip_id") Integer trip_id, @Query(encoded = true, value = "with[]") String with);

    @PUT("api/user-request-offers/{offer_id}/accept")
    @Headers("Content-Type: application/json")
    Observable<DataOffer> acceptOffer(@Path("offer_id") String offer_id);

    @PUT("api/user-request-offers/{offer_id}/reject")
    @Headers("Content-Type: application/json")
    Observable<DataOffer> rejectOffer(@Path("offer_id") String offer_id);

    /**
     * newOffer and postOffer hit the same endpoint: this one posts a JSON body and reads a
     * DataOffer, the other posts no body and reads a DataResponse.
     */
    @POST("api/user-request-offers")
    @Headers("Content-Type: application/json")
    Observable<DataOffer> newOffer(@Body HashMap<String, Object> offer);

    @POST("api/user-request-offers")
    @Headers("Content-Type: application/json")
    Observable<DataResponse> postOffer();

    /**
     * The two removeCoupon overloads are chosen by static type: removeCoupon("X10") picks the
     * String version below, which sends a DELETE to api/promocode-usages; reaching this php path
     * with a String needs a cast to Object.
     */
    @GET("php/user/promocode/remove/{promocode}")
    Observable<Message> removeCoupon(@Path("promocode") Object promocode);

    @DELETE("api/promocode-usages/{coupon_usage_id}")
    @Headers("Content-Type: application/json")
    Observable<Object> removeCoupon(@Path("coupon_usage_id") String usage_id);

    /**
     * priority is sent as a query parameter on the PUT, with no body.
     */
    @PUT("api/promocode-usages/{promocode}/priority")
    @Headers("Content-Type: application/json")
    Observable<Object> orderCoupon(@Path("promocode") String promocode, @Query("priority") Integer priority);

    /**
     * Same path and query as currentCoupon; the two differ only in how the response is parsed, as
     * a list here and a single usage there.
     */
    @GET("api/promocode-usages")
    @Headers("Content-Type: application/json")
    Observable<DataCouponUsageList> couponsList(@QueryMap(encoded = true) HashMap<String, Object> request_params);

    @GET("api/mat-offer/user-requests/check")
    @Headers("Content-Type: application/json")
    Observable<DataResponse> checkStatus();

    @GET("api/promocode-usages")
    @Headers("Content-Type: application/json")
    Observable<DataCouponUsage> currentCoupon(@QueryMap(encoded = true) HashMap<String, Object> request_params);

    /**
     * The boolean goes out as the text "true" or "false" in ignoreAppliedPromo.
     */
    @POST("api/promocodes/add")
    @Headers("Content-Type: application/json")
    Observable<DataCoupon> addCoupon(@Query("promocode") String code, @Query("ignoreAppliedPromo") boolean overrideAccepted);

    /**
     * Each list element adds one repeated parameter: ["a", "b"] gives in_status[]=a&in_status[]=b,
     * with brackets and values left unescaped.
     */
    @GET("api/user-requests")
    @Headers("Content-Type: application/json")
    Observable<DataTrips> pastTrips(@Query(encoded = true, value = "in_status[]") List<String> roles);

    @GET("php/user/wallet/passbook")
    Observable<List<WalletHistory>> wallet();

    /**
     * The POST and the GET on php/user/card are overloads told apart by arity: one argument sends
     * the token, none lists the cards.
     */
    @POST("php/user/card")
    @FormUrlEncoded
    Observable<Object> card(@Field("stripe_token") String token);

    @GET("php/user/card")
    Observable<List<Card>> card();

    @GET("api/cards")
    Observable<RequestDataResponse<List<Card>>> getCreditCards();

    /**
     * deleteCard(int) issues a real DELETE on api/cards; deleteCard(String, String) sends a form
     * POST whose _method field carries the verb as data.
     */
    @DELETE("api/cards/{id}")
    Observable<Object> deleteCard(@Path("id") int id);

    @FormUrlEncoded
    @POST("php/user/card/destroy")
    Observable<Object> deleteCard(@Field("card_id") String card_id, @Field("_method") String method);

    @PUT("api/cards/{id}")
    Observable<Object> lockCard(@Path("id") int id);

    @FormUrlEncoded
    @POST("php/user/change/password")
    Observable<Object> changePassword(@FieldMap HashMap<String, Object> user);

    @GET("php/user/help")
    Observable<Help> help();

    /**
     * A null findOne or is_key is left out of the query rather than sent empty.
     */
    @GET("api/settings/public")
    @Headers("Content-Type: application/json")
    Observable<DataSettings> checkForSettings(@Query("is_key") String is_key, @Query("findOne") Boolean findOne);

    /**
     * Bracketed repeated keys, built as in pastTrips: ["x", "y"] gives in_key[]=x&in_key[]=y.
     */
    @GET("api/settings/public")
    @Headers("Content-Type: application/json")
    Observable<DataMultipleSettings> checkForMultipleSettings(@Query(encoded = true, value = "in_key[]") List<String> in_key);

    @GET("api/users/{user_id}")
    Observable<DataUser> getProfile(@Path("user_id") String user_id);

    /**
     * The caller supplies the full or base-relative URL, and the JSON body is sent to it as given.
     */
    @PUT
    @Headers("Content-Type: application/json")
    Observable<DataUser> updateUserData(@Url String url, @Body HashMap<String, Object> user);

    /**
     * The result stays an unparsed Gson tree, so the caller reads whatever shape the server
     * returns.
     */
    @GET("api/geo-fencings")
    @Headers("Content-Type: application/json")
    Observable<JsonElement> getGeoFencings(@QueryMap(encoded = true) HashMap<String, Object> filters);

    @GET("api/user-documents")
    @Headers("Content-Type: application/json")
    Observable<DataDocument> getDocuments();

    @GET("api/user-notifications")
    @Headers("Content-Type: application/json")
    Observable<DataNotification> getInbox(@QueryMap(encoded = true) HashMap<String, Object> offset);

    @GET("api/user-notifications/{notification_id}")
    @Headers("Content-Type: application/json")
    Observable<DataNotificationSingle> getInboxDetail(@Path("notification_id") Integer notification_id);

    @GET("api/user-notifications/count/unseen")
    @Headers("Content-Type: application/json")
    Observable<DataNotificationsCount> getUnreadInboxNumber();

    /**
     * Like updateUserData, the target comes from the caller's URL and the image fields are sent as
     * a JSON body.
     */
    @PUT
    @Headers("Content-Type: application/json")
    Observable<DataUpload> uploadPhoto(@Url String url, @Body HashMap<String, Object> image);

    @POST
    @Headers("Content-Type: application/json")
    Observable<TeltetroData> teltetroGetCakes(@Url String url, @Body HashMap<String, Object> body);

    @POST("api/user-documents/legal-validation")
    @Headers("Content-Type: application/json")
    Observable<DataLegalValidation> legalValidation(@Body HashMap<String, Object> body);

    /**
     * The two verifyDocument overloads post to the same path: this one sends the fields as a JSON
     * body, the other as query parameters with no body.
     */
    @POST("api/user-documents/{document_id}/legal-validation")
    @Headers("Content-Type: application/json")
    Observable<DataVerified> verifyDocument(@Path("document_id") Integer document_id, @Body Map<String, Object> body);

    /**
     * The parameter named session_id fills the {user_id} segment.
     */
    @PUT("api/users/{user_id}/reset")
    Observable<Object> resetAccount(@Path("user_id") String session_id);

    @POST("api/user-documents/{document_id}/legal-validation")
    @Headers("Content-Type: application/json")
    Observable<DataVerified> verifyDocument(@Path("document_id") Integer document_id, @Query("document_type") String document_type, @Query("document_number") String document_number, @Query("first_name") String first_name, @Query("last_name") String last_name);

    /**
     * This path has no api/ or php/ prefix and contains no "php", so it carries the new token.
     */
    @FormUrlEncoded
    @POST("user/check/mobile")
    Observable<Status> verifyMobileAlreadyExits(@FieldMap HashMap<String, Object> user);

    /**
     * The email travels in the query string; the POST has no body.
     */
    @POST("api/email-verifications")
    Observable<Object> verifyMail(@Query("email") String email);

    @GET("api/roulettes/current")
    @Headers("Content-Type: application/json")
    Observable<DataRoulette> getRoulette();

    @GET("api/user-request-guests")
    @Headers("Content-Type: application/json")
    Observable<DataGuests> getGuests(@QueryMap(encoded = true) Map<String, Object> options);

    @GET("api/provider-bank-accounts")
    @Headers("Content-Type: application/json")
    Observable<DataPayment> getPaymentMethods(@QueryMap(encoded = true) HashMap<String, Object> options);

    @PUT("api/referrals/{referral_id}/get-reward")
    @Headers("Content-Type: application/json")
    Observable<Object> putReferralReward(@Path("referral_id") String referral_id);

    @GET("api/referrals")
    @Headers("Content-Type: application/json")
    Observable<DataReferral> referrals(@QueryMap(encoded = true) HashMap<String, Object> filters);

    /**
     * user_id and social_type fill path segments, and social_id is appended as a query parameter.
     */
    @PUT("api/users/{user_id}/unlink/{social_type}")
    @Headers("Content-Type: application/json")
    Observable<DataLink> unlinkSocialAccount(@Path("user_id") String user_id, @Path("social_type") String social_type, @Query("social_id") String social_id);

    @GET("php/user/services")
    Observable<List<Service>> services();

    /**
     * These parameters are not encoded, so Retrofit escapes the brackets: [1, 2] becomes
     * service%5B%5D=1&service%5B%5D=2 after the options map's own parameters.
     */
    @GET("api/providers/map")
    Observable<List<Provider>> providers(@QueryMap HashMap<String, Object> options, @Query("service[]") List<Integer> serviceTypes);
}
