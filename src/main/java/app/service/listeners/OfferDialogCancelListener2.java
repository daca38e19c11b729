/*
 * Click handler that closes its dialog through cancel(), so any cancel listener fires before the
 * dialog is dismissed.
 */
package app.service.listeners;

import android.app.Dialog;
import android.view.View;

public final class OfferDialogCancelListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public OfferDialogCancelListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
