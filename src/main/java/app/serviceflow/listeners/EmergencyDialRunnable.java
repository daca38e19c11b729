/*
 * Runnable that opens the phone dialer prefilled with a fixed number, launched from the given
 * service-flow fragment.
 */
package app.serviceflow.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class EmergencyDialRunnable implements Runnable {
    public final ServiceFlowFragment fragment;

    public EmergencyDialRunnable(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // ACTION_DIAL only fills in the dialer and leaves placing the call to the user, so no call
        // permission is needed.
        Intent call = new Intent(Intent.ACTION_DIAL);
        call.setData(Uri.parse("tel:155"));
        fragment.startActivity(call);
    }
}
