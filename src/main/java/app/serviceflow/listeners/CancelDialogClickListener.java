/*
 * Click handler that cancels the service-flow fragment's dialog, whichever dialog that field holds
 * at click time.
 */
package app.serviceflow.listeners;

import android.view.View;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final ServiceFlowFragment fragment;

    public CancelDialogClickListener(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Unlike dismiss(), cancel() also notifies any cancel listener set on the dialog.
        fragment.dialog.cancel();
    }
}
