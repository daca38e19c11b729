/*
 * Dismiss listener that lifts the pause on status checks by broadcasting pause_status_check false
 * through the fragment's activity when its dialog closes.
 */
package app.serviceflow.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class PauseStatusDismissListener implements DialogInterface.OnDismissListener {
    public final ServiceFlowFragment fragment;

    public PauseStatusDismissListener(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intent send = new Intent("INTENT_FILTERcom.ixtavel.user");
        // The extra is a boolean; false is the value that lets checks run again.
        send.putExtra("pause_status_check", false);
        if (fragment.activity() != null) {
            fragment.activity().sendBroadcast(send);
        }
    }
}
