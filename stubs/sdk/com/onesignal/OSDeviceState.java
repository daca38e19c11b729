// Stand-in for OneSignal's com.onesignal.OSDeviceState: this install's player id and push token
// (none here) as OneSignal.getDeviceState() reports them.
package com.onesignal;

public class OSDeviceState {

    private final OSSubscriptionState subscription;

    OSDeviceState(OSSubscriptionState subscription) {
        this.subscription = subscription;
    }

    public String getUserId() {
        return subscription.getUserId();
    }

    public String getPushToken() {
        return subscription.getPushToken();
    }
}
