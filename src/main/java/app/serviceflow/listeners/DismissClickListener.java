/*
 * Click handler that dismisses the service-flow fragment's dialog without cancelling it.
 */
package app.serviceflow.listeners;

import android.view.View;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final ServiceFlowFragment fragment;

    public DismissClickListener(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // dismiss() skips any cancel listener but still runs dismiss listeners on the dialog.
        fragment.dialog.dismiss();
    }
}
