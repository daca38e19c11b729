/*
 * Callbacks through which the presenter hands the inbox detail screen either the loaded
 * notification or an error object.
 */
package com.ixtavel.user.ui.activity.inbox;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataNotificationSingle;

public interface InboxDetailIView extends MvpView {

    void onSuccess(DataNotificationSingle data);

    void onError(Object object);
}
