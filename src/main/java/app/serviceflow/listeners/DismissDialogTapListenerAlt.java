/*
 * Tap handler that closes the fragment's dialog with dismiss(), leaving its cancel listener
 * untouched.
 */
package app.serviceflow.listeners;

import android.view.View;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class DismissDialogTapListenerAlt implements View.OnClickListener {
    public final ServiceFlowFragment fragment;

    public DismissDialogTapListenerAlt(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment reference is kept for the listener's lifetime, so the dialog is looked up
        // again on each tap.
        fragment.dialog.dismiss();
    }
}
