/*
 * Handles editor actions for a field of LocationPickActivity. A "done" action ends the activity
 * with an OK result and consumes the event; any other action returns false, so the TextView keeps
 * its default behaviour.
 */
package app.locationpick.handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixtavel.user.ui.activity.location_pick.LocationPickActivity;

/** Finishes with RESULT_OK when the "done" IME action (6) is pressed. */
public final class PickDoneEditorActionListener implements TextView.OnEditorActionListener {
    public final LocationPickActivity activity;
    public PickDoneEditorActionListener(LocationPickActivity activity) { this.activity = activity; }
    @Override public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Activity host = activity;
        boolean handled;
        if (actionId == 6) {
            // The result is set before finish so the caller receives it; the Intent has no extras,
            // so the result only marks the pick as done.
            host.setResult(-1, new Intent());
            host.finish();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
