/*
 * Single shared dialog button listener that cancels the dialog when clicked, whichever button id
 * triggered it.
 */
package app.ui.upcomingtrip.callbacks;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
