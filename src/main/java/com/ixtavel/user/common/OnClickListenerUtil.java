package com.ixtavel.user.common;

import android.os.SystemClock;

/**
 * Guards against double taps: isEnabled lets one click through and then refuses for a second.
 */
public class OnClickListenerUtil {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    public static synchronized boolean isEnabled() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
