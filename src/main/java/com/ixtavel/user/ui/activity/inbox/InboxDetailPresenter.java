/*
 * Fetches one notification through the shared API client. The call runs on the computation
 * scheduler and its result is delivered on the Android main thread. There it goes to one consumer
 * on success and another on failure, and both are built around this presenter.
 */
package com.ixtavel.user.ui.activity.inbox;

import app.ui.inbox.listeners.InboxDetailErrorConsumer;
import app.ui.inbox.listeners.InboxDetailSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InboxDetailPresenter<V extends InboxDetailIView> extends BasePresenter<V> implements InboxDetailIPresenter<V> {
    @Override
    public void getDetailInbox(Integer notificationId) {
        APIClient.getAPIClient().getInboxDetail(notificationId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InboxDetailSuccessConsumer(this), new InboxDetailErrorConsumer(this));
    }
}
