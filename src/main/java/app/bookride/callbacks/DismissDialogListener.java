/*
 * Dialog button handler that closes whichever dialog was clicked; it holds no state, so one shared
 * INSTANCE is enough.
 */
package app.bookride.callbacks;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    public final void onClick(DialogInterface it, int i) {
        it.dismiss();
    }
}
