/*
 * Click handler that cancels the AlertDialog given at construction, which also triggers the
 * dialog's cancel listener if one is set.
 */
package app.locationpick.handlers;

import android.app.AlertDialog;
import android.view.View;

/** Cancels the given dialog. */
public final class DialogCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public DialogCancelListener(AlertDialog dialog) { this.dialog = dialog; }
    @Override public final void onClick(View v) { dialog.cancel(); }
}
