/*
 * Cancels the AlertDialog held since construction on any click, ignoring the clicked view.
 */
package app.login.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public CancelDialogClickListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // cancel(), unlike dismiss(), also runs the dialog's cancel listener if one is set.
        dialog.cancel();
    }
}
