/*
 * Click handler that cancels the given AlertDialog, which also triggers any cancel listener
 * registered on it.
 */
package app.ui.register;

import android.app.AlertDialog;
import android.view.View;

public final class RegisterCancelListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public RegisterCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
