/*
 * Click handler tied to an AlertDialog: a tap cancels it, which notifies the dialog's cancel
 * listener and then closes it.
 */
package app.service.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class OfferServiceAlertCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public OfferServiceAlertCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
