/*
 * Sends favourite-location requests for the settings screen through the shared API client. Each
 * method builds one request and subscribes on the computation scheduler, so the network call runs
 * off the UI thread. Results are observed on the Android main thread, so handlers may touch views.
 * addFavourite and newFavsLocations pass their outcomes to consumer objects built with this
 * presenter. deleteAddress instead calls the view directly on success.
 */
package com.ixtavel.user.ui.activity.setting;

import app.settings.callbacks.AddressSuccessConsumer;
import app.settings.callbacks.FavouriteSuccessConsumer;
import app.settings.callbacks.SettingsErrorHandler;
import app.settings.callbacks.SettingsErrorLogger;
import app.settings.callbacks.SettingsErrorReporter;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class SettingsPresenter<V extends SettingsIView> extends BasePresenter<V>
        implements SettingsIPresenter<V> {

    /**
     * The map is posted as given. Success and error handlers receive this presenter rather than
     * the view.
     */
    @Override
    public void addFavourite(HashMap<String, Object> addLocations) {
        APIClient
                .getAPIClient()
                .addFavourite(addLocations)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new AddressSuccessConsumer(this),
                        new SettingsErrorReporter(this)
                );
    }

    @Override
    public void deleteAddress(Integer addLocations, HashMap<String, Object> sta) {
        // The success lambda casts getMvpView() to SettingsIView and passes the raw response to
        // onSuccessAddress. A view must still be attached when the response arrives.
        APIClient.getAPIClient().deleteAddress(addLocations)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    ((SettingsIView)getMvpView()).onSuccessAddress(response);
                }, new SettingsErrorHandler(this));
    }

    /**
     * Requests through favouriteLocations2, and uses a different error object from the other two
     * methods: SettingsErrorLogger rather than a reporter or handler.
     */
    @Override
    public void newFavsLocations(HashMap<String, Object> requestLocations) {
        APIClient
                .getAPIClient()
                .favouriteLocations2(requestLocations)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new FavouriteSuccessConsumer(this),
                        new SettingsErrorLogger(this)
                );
    }

}
