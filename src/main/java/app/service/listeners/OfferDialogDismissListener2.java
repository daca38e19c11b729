/*
 * Click handler that closes its dialog with dismiss(), which skips the cancel listener that a
 * cancel() call would trigger.
 */
package app.service.listeners;

import android.app.Dialog;
import android.view.View;

public final class OfferDialogDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public OfferDialogDismissListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
