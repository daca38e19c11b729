/*
 * Dismisses the AlertDialog held since construction on any click, ignoring the clicked view.
 */
package app.login.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public DismissDialogClickListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // dismiss() closes the dialog without firing its cancel listener.
        dialog.dismiss();
    }
}
