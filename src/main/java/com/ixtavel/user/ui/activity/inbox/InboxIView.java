/*
 * Callbacks by which the inbox list screen receives either the loaded notification data or an
 * error object.
 */
package com.ixtavel.user.ui.activity.inbox;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataNotification;

public interface InboxIView extends MvpView {

    void onSuccess(DataNotification dataNotification);

    void onError(Object object);
}
