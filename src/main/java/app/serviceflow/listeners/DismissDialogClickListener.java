/*
 * Click handler that closes the dialog held in the fragment's dialog field by dismissing it.
 */
package app.serviceflow.listeners;

import android.view.View;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final ServiceFlowFragment fragment;

    public DismissDialogClickListener(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The field is read on each click, so a replaced dialog is the one that gets closed.
        fragment.dialog.dismiss();
    }
}
