/*
 * Click handler that closes the given AlertDialog with dismiss, which runs dismiss handling but
 * not any cancel listener.
 */
package app.ui.register;

import android.app.AlertDialog;
import android.view.View;

public final class PosValidationDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public PosValidationDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
