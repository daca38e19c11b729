/*
 * Handles editor actions for a field of LocationBaseActivity. A "next" action moves focus to the
 * activity's destination field and consumes the event.
 */
package app.locationpick.handlers;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixtavel.user.ui.activity.location_pick.LocationBaseActivity;

/** Moves focus to the destination field when the "next" IME action (5) is pressed. */
public final class BaseDestinationEditorActionListener implements TextView.OnEditorActionListener {
    public final LocationBaseActivity activity;
    public BaseDestinationEditorActionListener(LocationBaseActivity activity) { this.activity = activity; }
    /**
     * Any other action id returns false, so the TextView still applies its default handling to it.
     */
    @Override public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled;
        if (actionId == 5) {
            activity.destination.requestFocus();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
