/*
 * Click handler that cancels its AlertDialog.
 */
package app.favourites.callbacks;

import android.app.AlertDialog;
import android.view.View;

public final class DialogCancelClickListenerTwo implements View.OnClickListener {
    public final AlertDialog dialog;
    @Override
    public final void onClick(View view) {
        // This triggers the dialog's cancel listener, if one is set, as well as dismissing it.
        dialog.cancel();
    }

    public DialogCancelClickListenerTwo(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
