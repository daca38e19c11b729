package com.ixtavel.user;

import com.ixtavel.user.ui.activity.profile.ProfileEditActivity;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Test helper: the statics a new app process starts with, which tests of one JVM share.
 * Robolectric drops the main looper's queue between tests, so a butterknife click whose
 * re-enabling was still queued would leave every later click ignored.
 */
public final class FreshProcess {

    private FreshProcess() {
    }

    public static void start() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ProfileEditActivity.isRefreshProfile = true;
    }
}
