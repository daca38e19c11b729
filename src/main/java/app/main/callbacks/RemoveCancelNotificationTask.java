/*
 * Runnable that removes a previously shown push notification whose id was saved under
 * "onesignal_cancel_id", clearing the stored key first.
 */
package app.main.callbacks;

import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.onesignal.OneSignal;

public final class RemoveCancelNotificationTask implements Runnable {

    private final MainActivity activity;

    public RemoveCancelNotificationTask(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Integer onesignal_cancel_id = SharedHelper.getIntKey(activity, "onesignal_cancel_id");
        // Deleting the key before removal means a later run no longer finds this id.
        SharedHelper.deleteKey(activity, "onesignal_cancel_id");

        OneSignal.removeNotification(onesignal_cancel_id);
    }
}
