// Stand-in for OneSignal's com.onesignal.OneSignal: no network and no push service. The player
// (user) id is made once per install and kept in the "OneSignal" SharedPreferences file, which the
// app's own preference wipes leave alone; there is no push token, so the device is not
// subscribed and the subscription never changes. removeNotification cancels the notification
// with that id in the NotificationManager.
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OneSignal {

    private static final String PREFS = "OneSignal";
    private static final String PLAYER_ID = "GT_PLAYER_ID";

    private static Context appContext;
    private static final List<OSSubscriptionObserver> subscriptionObservers = new ArrayList<>();

    public static synchronized void initWithContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(PLAYER_ID, null) == null) {
            prefs.edit().putString(PLAYER_ID, UUID.randomUUID().toString()).apply();
        }
    }

    /** Null until initWithContext, as in the real SDK. */
    public static synchronized OSDeviceState getDeviceState() {
        if (appContext == null) {
            return null;
        }
        String playerId = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(PLAYER_ID, null);
        return new OSDeviceState(new OSSubscriptionState(playerId, null));
    }

    public static synchronized void addSubscriptionObserver(OSSubscriptionObserver observer) {
        if (observer != null && !subscriptionObservers.contains(observer)) {
            subscriptionObservers.add(observer);
        }
    }

    public static synchronized void removeNotification(int id) {
        if (appContext == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }
}
