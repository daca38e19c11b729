/*
 * Click handler that cancels the AlertDialog it was built with.
 */
package app.favourites.callbacks;

import android.app.AlertDialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    @Override
    public final void onClick(View view) {
        // cancel() also runs any cancel listener set on the dialog before it is dismissed.
        dialog.cancel();
    }

    public DialogCancelClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
