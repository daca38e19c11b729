package app.ui.guest.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that dismisses its dialog. Any cancel listener on the dialog is skipped, unlike
 * with cancel().
 */
public final class GuestDismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public GuestDismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
