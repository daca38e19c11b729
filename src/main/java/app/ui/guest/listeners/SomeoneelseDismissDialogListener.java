package app.ui.guest.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that dismisses its dialog. It calls dismiss() rather than cancel(), so no cancel
 * listener runs.
 */
public final class SomeoneelseDismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public SomeoneelseDismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
