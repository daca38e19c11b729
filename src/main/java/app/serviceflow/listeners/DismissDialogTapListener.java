/*
 * Tap handler that dismisses the dialog stored on the service-flow fragment passed in at
 * construction.
 */
package app.serviceflow.listeners;

import android.view.View;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class DismissDialogTapListener implements View.OnClickListener {
    public final ServiceFlowFragment fragment;

    public DismissDialogTapListener(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Dismissal also triggers the dialog's own dismiss listeners, if any are set.
        fragment.dialog.dismiss();
    }
}
