/*
 * Click handler that dismisses the fragment's dialog and then broadcasts an intent with
 * pause_status_check set to false, so receivers resume their status checks.
 */
package app.serviceflow.listeners;

import android.content.Intent;
import android.view.View;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class DismissAndBroadcastClickListener implements View.OnClickListener {
    public final ServiceFlowFragment fragment;

    public DismissAndBroadcastClickListener(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dialog.dismiss();
        Intent send = new Intent("INTENT_FILTERcom.ixtavel.user");
        send.putExtra("pause_status_check", false);
        // When activity() returns null the broadcast is skipped, but the dialog has already been
        // dismissed.
        if (fragment.activity() != null) {
            fragment.activity().sendBroadcast(send);
        }
    }
}
