/*
 * Tap handler that dismisses the service-flow fragment's current dialog when the view it is
 * attached to is clicked.
 */
package app.serviceflow.listeners;

import android.view.View;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class DismissDialogTapListenerSecond implements View.OnClickListener {
    public final ServiceFlowFragment fragment;

    public DismissDialogTapListenerSecond(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the dialog is closed here; no broadcast or layout change follows.
        fragment.dialog.dismiss();
    }
}
