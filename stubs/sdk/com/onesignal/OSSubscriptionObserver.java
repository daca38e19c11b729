// Stand-in for OneSignal's com.onesignal.OSSubscriptionObserver: told when the push subscription
// of this install changes.
package com.onesignal;

public interface OSSubscriptionObserver {

    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
