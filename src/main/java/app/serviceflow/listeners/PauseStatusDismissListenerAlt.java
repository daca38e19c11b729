/*
 * Runs when the attached dialog is dismissed and broadcasts an intent carrying pause_status_check
 * false, letting status checks resume.
 */
package app.serviceflow.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class PauseStatusDismissListenerAlt implements DialogInterface.OnDismissListener {
    public final ServiceFlowFragment fragment;

    public PauseStatusDismissListenerAlt(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intent send = new Intent("INTENT_FILTERcom.ixtavel.user");
        send.putExtra("pause_status_check", false);
        // The dialog argument is unused; only the fragment's activity is needed, and a null
        // activity means no broadcast is sent.
        if (fragment.activity() != null) {
            fragment.activity().sendBroadcast(send);
        }
    }
}
