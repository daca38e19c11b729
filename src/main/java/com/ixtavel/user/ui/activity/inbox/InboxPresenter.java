/*
 * Requests the inbox, passing the caller's map unchanged to the API client. The work is subscribed
 * on the computation scheduler and the results arrive on the main thread, where separate success
 * and error consumers, each given this presenter, take them.
 */
package com.ixtavel.user.ui.activity.inbox;

import app.ui.inbox.listeners.InboxErrorConsumer;
import app.ui.inbox.listeners.InboxSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class InboxPresenter<V extends InboxIView> extends BasePresenter<V> implements InboxIPresenter<V> {
    @Override
    public void getInbox(HashMap<String, Object> hashMap) {
        APIClient.getAPIClient().getInbox(hashMap)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InboxSuccessConsumer(this), new InboxErrorConsumer(this));
    }
}
