package app.ui.help.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixtavel.user.ui.activity.help.HelpActivity;

import java.util.Objects;

/**
 * Runnable that opens the phone dialer with a fixed number already entered. ACTION_DIAL only fills
 * in the number; the user still has to place the call.
 */
public final class DialEmergencyRunnable implements Runnable {
    public final HelpActivity activity;

    public DialEmergencyRunnable(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:155")));
    }
}
