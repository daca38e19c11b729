/*
 * Sends each location-picking request through the shared API client on the computation scheduler
 * and receives the results on the Android main thread. Each call subscribes its own pair of
 * consumers, built around this presenter, one for the result and one for the failure.
 */
package com.ixtavel.user.ui.activity.location_pick;

import app.locationpick.handlers.LocationBaseAddressConsumer;
import app.locationpick.handlers.LocationBaseAddressErrorConsumer;
import app.locationpick.handlers.LocationBaseAddressResultConsumer;
import app.locationpick.handlers.LocationBaseErrorConsumer;
import app.locationpick.handlers.LocationBaseFavourite2Consumer;
import app.locationpick.handlers.LocationBaseFavouriteConsumer;
import app.locationpick.handlers.LocationBaseFavouriteErrorConsumer;
import app.locationpick.handlers.LocationBaseLookupErrorConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LocationBasePresenter<V extends LocationBaseIView> extends BasePresenter<V> implements LocationBaseIPresenter<V> {
    @Override
    public void favouriteLocations() {
        // Takes no arguments; the result goes to the favourite consumer and a failure goes to the
        // lookup error consumer.
        APIClient.getAPIClient().favouriteLocations()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationBaseFavouriteConsumer(this), new LocationBaseLookupErrorConsumer(this));
    }

    @Override
    public void addFavourite(HashMap<String, Object> hashMap) {
        // The map is passed unchanged to the API client's add call, and the response goes to the
        // address consumer.
        APIClient.getAPIClient().addFavourite(hashMap)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationBaseAddressConsumer(this), new LocationBaseAddressErrorConsumer(this));
    }

    @Override
    public void deleteAddress(Integer id, HashMap<String, Object> hashMap) {
        // Sends the id to the delete call; the outcome goes to the address-result and error
        // consumers.
        APIClient.getAPIClient().deleteAddress(id)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationBaseAddressResultConsumer(this), new LocationBaseErrorConsumer(this));
    }

    @Override
    public void newFavsLocations(HashMap<String, Object> hashMap) {
        // Uses the second favourites call with the caller's map, so its result reaches the
        // consumer for the second favourites type rather than the one used by favouriteLocations.
        APIClient.getAPIClient().favouriteLocations2(hashMap)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationBaseFavourite2Consumer(this), new LocationBaseFavouriteErrorConsumer(this));
    }
}
