/*
 * Click handler that dismisses whatever dialog the given service-flow fragment currently holds.
 */
package app.serviceflow.listeners;

import android.view.View;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class DismissDialogOnClickListener implements View.OnClickListener {
    public final ServiceFlowFragment fragment;

    public DismissDialogOnClickListener(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any OnDismissListener attached to that dialog runs as a result, but no cancel listener
        // does.
        fragment.dialog.dismiss();
    }
}
