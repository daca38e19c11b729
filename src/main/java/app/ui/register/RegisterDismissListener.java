/*
 * Click handler that dismisses the given AlertDialog without going through cancel handling.
 */
package app.ui.register;

import android.app.AlertDialog;
import android.view.View;

public final class RegisterDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public RegisterDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
