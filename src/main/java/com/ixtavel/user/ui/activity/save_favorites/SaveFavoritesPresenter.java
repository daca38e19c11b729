/*
 * Sends favourite-location requests through the client from APIClient.getAPIClient() and hands
 * each outcome to a pair of callback objects built around this presenter. Every call subscribes on
 * RxJava's computation scheduler and observes on the Android main thread, so the callbacks run
 * where views can be touched. Nothing is returned to the caller; results arrive only through those
 * consumers.
 */
package com.ixtavel.user.ui.activity.save_favorites;

import app.favourites.callbacks.RemovedFavouriteConsumer;
import app.favourites.callbacks.RemoveFavouriteErrorConsumer;
import app.favourites.callbacks.SaveFavouritesErrorConsumer;
import app.favourites.callbacks.FavouriteSuccessConsumer;
import app.favourites.callbacks.AddFavouriteErrorConsumer;
import app.favourites.callbacks.UpdatedFavouriteConsumer;
import app.favourites.callbacks.UpdateFavouriteErrorConsumer;
import app.favourites.callbacks.NewFavouriteConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Presenter that adds, edits, lists and removes favourite locations.
 */
public class SaveFavoritesPresenter<V extends SaveFavoritesIView> extends BasePresenter<V> implements SaveFavoritesIPresenter<V> {

    /**
     * The map goes to the API as given; the new favourite reaches the caller only through
     * NewFavouriteConsumer, and failures only through AddFavouriteErrorConsumer.
     */
    @Override
    public void addFavourite(HashMap<String, Object> map) {
        APIClient.getAPIClient().addFavourite(map)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewFavouriteConsumer(this), new AddFavouriteErrorConsumer(this));
    }

    /**
     * id selects the favourite to change and map carries the new values; the outcome goes to the
     * Updated/UpdateError consumer pair.
     */
    @Override
    public void
    editFavourite(String id, HashMap<String, Object> map) {
        APIClient.getAPIClient().editFavourite(id, map)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdatedFavouriteConsumer(this), new UpdateFavouriteErrorConsumer(this));

    }

    /**
     * Calls the favouriteLocations2 endpoint with the caller's filter and paging keys; the list
     * goes to FavouriteSuccessConsumer.
     */
    @Override
    public void favouriteLocations(HashMap<String, Object> map) {
        APIClient.getAPIClient().favouriteLocations2(map)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FavouriteSuccessConsumer(this), new RemoveFavouriteErrorConsumer(this));
    }

    /**
     * Only the id is sent; the outcome goes to RemovedFavouriteConsumer or, on failure, to
     * SaveFavouritesErrorConsumer.
     */
    @Override
    public void removeFavourite(String id) {
        APIClient.getAPIClient().removeFavourite(id)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemovedFavouriteConsumer(this), new SaveFavouritesErrorConsumer(this));


    }



}
