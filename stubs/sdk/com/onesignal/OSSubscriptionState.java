// Stand-in for OneSignal's com.onesignal.OSSubscriptionState: a player id and push token; the
// device is subscribed when it has both.
package com.onesignal;

public class OSSubscriptionState {

    private final String userId;
    private final String pushToken;

    OSSubscriptionState(String userId, String pushToken) {
        this.userId = userId;
        this.pushToken = pushToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getPushToken() {
        return pushToken;
    }

    public boolean isSubscribed() {
        return userId != null && pushToken != null;
    }

    @Override
    public String toString() {
        return "{userId=" + userId + ", pushToken=" + pushToken + ", isSubscribed=" + isSubscribed() + "}";
    }
}
