/*
 * Dialog dismiss listener that sends a broadcast with pause_status_check false on every close,
 * whether it came from dismiss() or cancel().
 */
package app.serviceflow.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class PauseStatusBroadcastDismissListenerAlt implements DialogInterface.OnDismissListener {
    public final ServiceFlowFragment fragment;

    public PauseStatusBroadcastDismissListenerAlt(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The action string must match the receiver's filter exactly for the broadcast to be
        // delivered.
        Intent send = new Intent("INTENT_FILTERcom.ixtavel.user");
        send.putExtra("pause_status_check", false);
        if (fragment.activity() != null) {
            fragment.activity().sendBroadcast(send);
        }
    }
}
