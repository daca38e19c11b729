/*
 * Stateless dialog button handler that cancels whichever dialog invokes it.
 */
package app.outstation.listener;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    /**
     * One shared instance is enough because the listener keeps no fields.
     */
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
