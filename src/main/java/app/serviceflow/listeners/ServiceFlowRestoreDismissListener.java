/*
 * Restores the service flow when a dialog closes: it sends a broadcast setting pause_status_check
 * to false, then shows the fragment's bottom layout.
 */
package app.serviceflow.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class ServiceFlowRestoreDismissListener implements DialogInterface.OnDismissListener {
    public final ServiceFlowFragment fragment;

    public ServiceFlowRestoreDismissListener(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intent send = new Intent("INTENT_FILTERcom.ixtavel.user");
        send.putExtra("pause_status_check", false);
        if (fragment.activity() != null) {
            fragment.activity().sendBroadcast(send);
        }
        // Each step checks its own null, so a missing activity does not stop the layout from being
        // shown, and the reverse also holds.
        if (fragment.bottomServiceFlowLayout != null) {
            fragment.bottomServiceFlowLayout.setVisibility(View.VISIBLE);
        }
    }
}
