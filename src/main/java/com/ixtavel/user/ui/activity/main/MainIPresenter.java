/*
 * Declares the requests the main screen's presenter can start for a MainIView. Each method
 * launches one backend call and reports back only through the attached view's callbacks, so
 * callers get no return value and must wait for a view callback.
 */
package com.ixtavel.user.ui.activity.main;

import com.ixtavel.user.base.MvpPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface MainIPresenter<V extends MainIView> extends MvpPresenter<V> {

    void getCards();

    void getRoulette();

    void getDocuments();

    void couponsList(HashMap<String, Object> request);

    void getProfile(String id);

    void uploadPhoto(String userId, HashMap<String, Object> map);

    void updateUserData(String userId, HashMap<String, Object> map);

    void checkStatus();

    void getUnreadNotifications();

    void liveMode(List<String> businessLive);

    void checkForUpdate(String businessMaintenance, Boolean volley);

    void address();

    void updateRazorPayment(Integer payId, String razorpayPaymentId);

    void getBanners();

    void orderCoupon(String coupon, Integer total);

    void cancelRide(String id, HashMap<String, Object> map);

    void getGeofencings(HashMap<String, Object> request);

    void rideNow(HashMap<String, Object> request);

    void providers(HashMap<String, Object> body);

    void acceptOffer(String offerId);

    /**
     * Uses the same endpoint as providers, but passes idList and hands the request body back to
     * the view alongside the result.
     */
    void updateProviders(HashMap<String, Object> body, ArrayList<Integer> idList);
}
