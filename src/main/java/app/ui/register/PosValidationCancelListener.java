/*
 * Click handler that cancels the given AlertDialog; unlike dismiss, cancel also fires the dialog's
 * cancel listener when one is set.
 */
package app.ui.register;

import android.app.AlertDialog;
import android.view.View;

public final class PosValidationCancelListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public PosValidationCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
