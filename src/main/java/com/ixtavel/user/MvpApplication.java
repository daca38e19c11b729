package com.ixtavel.user;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import com.ixtavel.user.common.ConnectivityReceiver;
import com.ixtavel.user.common.LocaleHelper;
import com.onesignal.OneSignal;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * The app's Application: the one instance the network layer and the screens reach statically, the
 * last known device location shared by the map screens, and their camera zoom levels.
 */
public class MvpApplication extends Application {

    /**
     * Zoom for picking a point on the map.
     */
    public static final float DEFAULT_ZOOM = 18f;
    /**
     * Zoom for showing a favourite place with its surroundings.
     */
    public static final float DEFAULT_ZOOM_MEDIUM = 16f;
    /**
     * Zoom of the home map, wide enough to show the cars around.
     */
    public static final float DEFAULT_ZOOM_OUT = 15f;
    /**
     * Written by whichever screen last got a location fix; null until the first one.
     */
    public static Location mLastKnownLocation;
    private static MvpApplication mInstance;

    public static synchronized MvpApplication getInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // The screens read the push player id through OneSignal.getDeviceState(), which answers
        // only once OneSignal has a context.
        OneSignal.initWithContext(this);
    }

    /**
     * Money as the device's locale writes it.
     */
    public NumberFormat getNumberFormat() {
        return NumberFormat.getCurrencyInstance(Locale.getDefault());
    }

    /**
     * The listener hears every connectivity change the registered receiver sees.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
}
