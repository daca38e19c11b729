/*
 * Click handler that cancels the dialog currently stored in the given service-flow fragment.
 */
package app.serviceflow.listeners;

import android.view.View;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class CancelClickListener implements View.OnClickListener {
    public final ServiceFlowFragment fragment;

    public CancelClickListener(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // cancel() also dismisses the dialog and fires any cancel listener set on it.
        fragment.dialog.cancel();
    }
}
