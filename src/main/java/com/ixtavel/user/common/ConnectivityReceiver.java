/*
 * Reports network changes to one static listener and answers online checks for any caller through
 * the Application instance.
 */
package com.ixtavel.user.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixtavel.user.MvpApplication;

/**
 * Registered for CONNECTIVITY_ACTION; tells the listener set through
 * MvpApplication.setConnectivityListener whether the device is online after each change.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Holds one listener at a time: setting it replaces the previous one, and null makes onReceive
     * do nothing.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    public static boolean isConnected() {
        // Uses the Application instead of the receiver's context, so it works from anywhere once
        // MvpApplication.onCreate has set the instance.
        ConnectivityManager cm = (ConnectivityManager) MvpApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        // A connection still being set up counts as online.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
