package com.ixtavel.user.ui.fragment.searching;

import app.searching.listeners.SearchingErrorConsumer;
import app.searching.listeners.SearchingSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.http.FieldMap;

public class SearchingPresenter<V extends SearchingIView> extends BasePresenter<V> implements SearchingIPresenter<V> {

    @Override
    public void cancelRequest(String id, @FieldMap HashMap<String, Object> map) {
        // The request runs on the io scheduler, and results come back on the main thread
        // so the view callbacks can touch the UI.
        APIClient.getAPIClient().cancelRequest(id, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchingSuccessConsumer(this), new SearchingErrorConsumer(this));
    }

}
