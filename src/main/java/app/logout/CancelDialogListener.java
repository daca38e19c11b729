/*
 * Shared, stateless click listener that cancels the dialog on any button.
 */
package app.logout;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike dismiss, cancel also triggers the dialog's cancel listener before dismissing.
        dialog.cancel();
    }

}
