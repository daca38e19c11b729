/*
 * Shared, stateless click listener that dismisses the dialog that received the click, whichever
 * button was pressed.
 */
package app.bitmap;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * One instance is enough because the listener holds no state.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
