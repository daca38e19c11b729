/*
 * Click handler that cancels the AlertDialog passed in at construction; cancel, unlike dismiss,
 * also runs the dialog's cancel listener if one is set.
 */
package app.locationpick.handlers;

import android.app.AlertDialog;
import android.view.View;

/** Cancels the given dialog. */
public final class BaseDialogCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public BaseDialogCancelListener(AlertDialog dialog) { this.dialog = dialog; }
    @Override public final void onClick(View v) { dialog.cancel(); }
}
