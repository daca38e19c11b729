/*
 * Runs each main-screen request against the shared API client and hands the outcome to the
 * attached MainIView. Every method follows the same pipeline: it fetches the Observable from
 * APIClient.getAPIClient(), subscribes on a background scheduler and switches to the Android main
 * thread with observeOn. It then calls one view callback on success, or onError on failure. The
 * class keeps no state of its own; the view comes from BasePresenter's getMvpView() each time a
 * result arrives, and requests can overlap because nothing waits for earlier ones.
 */
package com.ixtavel.user.ui.activity.main;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;
import com.ixtavel.user.data.network.model.DataResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainPresenter<V extends MainIView> extends BasePresenter<V> implements MainIPresenter<V> {

    @Override
    public void acceptOffer(String offerId) {
        // observeOn(mainThread) is what allows the view callback to touch widgets; subscribeOn
        // only moves the subscription off the calling thread.
        APIClient.getAPIClient().acceptOffer(offerId).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(offer -> getMvpView().onSuccessAccepted(offer), e -> getMvpView().onError(e));
    }

    @Override
    public void address() {
        APIClient.getAPIClient().address().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getMvpView().onSuccess(response), e -> getMvpView().onError(e));
    }

    @Override
    public void cancelRide(String id, HashMap<String, Object> body) {
        // Unlike the other requests, this one subscribes on the io scheduler rather than
        // computation. Results and errors still come back on the main thread.
        APIClient.getAPIClient().cancelRequest(id, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getMvpView().onSuccess(response), e -> getMvpView().onError(e));
    }

    @Override
    public void checkForUpdate(String businessMaintenance, Boolean volley) {
        // Both arguments are passed through unchanged, and the response goes to the view's
        // onSuccess overload that matches its type.
        APIClient.getAPIClient().checkForSettings(businessMaintenance, volley).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getMvpView().onSuccess(response), e -> getMvpView().onError(e));
    }

    @Override
    public void checkStatus() {
        // Same pipeline as the other methods, written with explicit Consumer classes instead of
        // lambdas; the behaviour is identical.
        Observable<DataResponse> responseObservable =
                APIClient.getAPIClient().checkStatus();
        responseObservable.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DataResponse>() {
                    @Override
                    public void accept(DataResponse response) throws Exception {
                        getMvpView().onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        getMvpView().onError(e);
                    }
                });
    }

    @Override
    public void couponsList(HashMap<String, Object> request) {
        // Uses the dedicated onSuccessCoupons callback rather than an onSuccess overload.
        APIClient.getAPIClient().couponsList(request).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(coupons -> getMvpView().onSuccessCoupons(coupons), e -> getMvpView().onError(e));
    }

    @Override
    public void getBanners() {
        APIClient.getAPIClient().getBanners().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(banners -> getMvpView().onSuccess(banners), e -> getMvpView().onError(e));
    }

    @Override
    public void getCards() {
        // Only the list inside the response, taken from getData(), reaches the view; the wrapper
        // object is dropped here.
        APIClient.getAPIClient().getCreditCards().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cards -> getMvpView().onCardsSuccess(cards.getData()), e -> getMvpView().onError(e));
    }

    @Override
    public void getDocuments() {
        APIClient.getAPIClient().getDocuments().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(documents -> getMvpView().onSuccess(documents), e -> getMvpView().onError(e));
    }

    @Override
    public void getGeofencings(HashMap<String, Object> request) {
        APIClient.getAPIClient().getGeoFencings(request).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getMvpView().onSuccess(response), e -> getMvpView().onError(e));
    }

    @Override
    public void getProfile(String id) {
        APIClient.getAPIClient().getProfile(id).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> getMvpView().onSuccess(user), e -> getMvpView().onError(e));
    }

    @Override
    public void getRoulette() {
        APIClient.getAPIClient().getRoulette().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roulette -> getMvpView().onSuccess(roulette), e -> getMvpView().onError(e));
    }

    @Override
    public void getUnreadNotifications() {
        // The unread-count response is passed whole, and reading the number from it is left to the
        // view.
        APIClient.getAPIClient().getUnreadInboxNumber().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> getMvpView().onSuccess(count), e -> getMvpView().onError(e));
    }

    @Override
    public void liveMode(List<String> businessLive) {
        // The businessLive list is forwarded as is, with no check here for empty or null.
        APIClient.getAPIClient().checkForMultipleSettings(businessLive).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> getMvpView().onSuccess(settings), e -> getMvpView().onError(e));
    }

    @Override
    public void orderCoupon(String coupon, Integer total) {
        // Routed to onSuccessReorder so the view can tell this Object response apart from
        // rideNow's, which also arrives as Object.
        APIClient.getAPIClient().orderCoupon(coupon, total).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getMvpView().onSuccessReorder(response), e -> getMvpView().onError(e));
    }

    @Override
    public void providers(HashMap<String, Object> body) {
        // Passes null for the id list; updateProviders is the variant that sends one.
        APIClient.getAPIClient().providers(body, null).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(providerList -> getMvpView().onSuccess(providerList), e -> getMvpView().onError(e));
    }

    @Override
    public void rideNow(HashMap<String, Object> request) {
        Observable<Object> observable = APIClient.getAPIClient().sendRequest(request);
        // showLoading runs on the calling thread before subscribing, so the indicator is up before
        // any result can arrive.
        getMvpView().showLoading();
        observable.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getMvpView().onSuccess(response), e -> {
                    getMvpView().hideLoading();
                    getMvpView().onError(e);
                });
    }

    @Override
    public void updateProviders(HashMap<String, Object> body, ArrayList<Integer> idList) {
        // The success lambda captures the same body map, so the view receives exactly what was
        // sent together with the provider list.
        APIClient.getAPIClient().providers(body, idList).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(providerList -> getMvpView().onSuccess(providerList, body), e -> getMvpView().onError(e));
    }

    @Override
    public void updateRazorPayment(Integer payId, String razorpayPaymentId) {
        // Both ids go to updatePayment unchanged; a null payId is not guarded here.
        APIClient.getAPIClient().updatePayment(payId, razorpayPaymentId).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> getMvpView().onSuccess(response), e -> getMvpView().onError(e));
    }

    @Override
    public void updateUserData(String userId, HashMap<String, Object> map) {
        // The target URL is the base from APIClient.url plus the users path and the id; for userId
        // "42" it ends in "api/users/42". userId is appended unchecked, so a null gives
        // "api/users/null".
        String text = APIClient.url("https://node.backend.example/") + "api/users/" + userId;
        APIClient.getAPIClient().updateUserData(text, map).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> getMvpView().onSuccess(user), e -> getMvpView().onError(e));
    }

    @Override
    public void uploadPhoto(String userId, HashMap<String, Object> map) {
        String text = APIClient.url("https://node.backend.example/") + "api/users/" + userId;
        // Uses the same users URL as updateUserData but a different client call, so the response
        // reaches the view overload that matches this call's result type.
        APIClient.getAPIClient().uploadPhoto(text, map).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(upload -> getMvpView().onSuccess(upload), e -> getMvpView().onError(e));
    }
}
