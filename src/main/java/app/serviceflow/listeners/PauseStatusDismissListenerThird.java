/*
 * Dismiss listener whose only effect is a broadcast with pause_status_check false, sent through
 * the fragment's activity after its dialog closes.
 */
package app.serviceflow.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class PauseStatusDismissListenerThird implements DialogInterface.OnDismissListener {
    public final ServiceFlowFragment fragment;

    public PauseStatusDismissListenerThird(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // A new intent is built per dismissal, so repeated closes each send their own broadcast.
        Intent send = new Intent("INTENT_FILTERcom.ixtavel.user");
        send.putExtra("pause_status_check", false);
        if (fragment.activity() != null) {
            fragment.activity().sendBroadcast(send);
        }
    }
}
