/*
 * Dismiss listener that, after the fragment's dialog closes, broadcasts pause_status_check false
 * and then makes the fragment's bottomServiceFlowLayout visible again.
 */
package app.serviceflow.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class ServiceFlowRestoreBottomListener implements DialogInterface.OnDismissListener {
    public final ServiceFlowFragment fragment;
    /**
     * Holds the fragment so both its activity and its bottom layout can be reached on dismissal.
     */
    public ServiceFlowRestoreBottomListener(ServiceFlowFragment f) { this.fragment = f; }
    @Override public final void onDismiss(android.content.DialogInterface dialog) {
        // Lets the activity resume its status checks, then shows the bottom layout again
        android.content.Intent send = new android.content.Intent("INTENT_FILTERcom.ixtavel.user");
        send.putExtra("pause_status_check", false);
        if (fragment.activity() != null)
            fragment.activity().sendBroadcast(send);
        // A null layout is skipped, so the broadcast still goes out without it.
        if (fragment.bottomServiceFlowLayout != null)
            fragment.bottomServiceFlowLayout.setVisibility(View.VISIBLE);
    }
}
