/*
 * Dismiss listener that stops the given Vibrator and then broadcasts pause_status_check false
 * through the fragment's activity.
 */
package app.serviceflow.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class VibratorDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Supplied by the caller; this listener only cancels it and never starts vibration.
     */
    public final Vibrator vibrator;
    public final ServiceFlowFragment fragment;

    public VibratorDismissListener(ServiceFlowFragment fragment, Vibrator vibrator) {
        this.fragment = fragment;
        this.vibrator = vibrator;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Vibration is cancelled first, so it stops even when no activity is available for the
        // broadcast.
        vibrator.cancel();
        Intent send = new Intent("INTENT_FILTERcom.ixtavel.user");
        send.putExtra("pause_status_check", false);
        if (fragment.activity() != null) {
            fragment.activity().sendBroadcast(send);
        }
    }
}
