package app.ui.guest.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that cancels its dialog. Unlike dismiss(), cancel() also fires any cancel
 * listener set on the dialog.
 */
public final class GuestCancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public GuestCancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
