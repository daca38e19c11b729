/*
 * Dismiss listener that, however the dialog closes, broadcasts an intent with pause_status_check
 * set to false so receivers resume status checks.
 */
package app.serviceflow.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class PauseStatusBroadcastDismissListener implements DialogInterface.OnDismissListener {
    public final ServiceFlowFragment fragment;

    public PauseStatusBroadcastDismissListener(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intent send = new Intent("INTENT_FILTERcom.ixtavel.user");
        send.putExtra("pause_status_check", false);
        // Without an activity the broadcast is skipped and nothing else happens.
        if (fragment.activity() != null) {
            fragment.activity().sendBroadcast(send);
        }
    }
}
