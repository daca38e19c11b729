package app.locationpick.handlers;

import android.view.View;

import com.ixtavel.user.ui.activity.location_pick.LocationPickActivity;

/** Marks the source field as the selected one when it gains focus. */
public final class PickSourceFocusListener implements View.OnFocusChangeListener {
    public final LocationPickActivity activity;
    public PickSourceFocusListener(LocationPickActivity activity) { this.activity = activity; }
    @Override public final void onFocusChange(View v, boolean hasFocus) {
        // A focus loss does not reset currentEditText, so it stays on the field focused last.
        if (hasFocus) {
            activity.currentEditText = activity.source;
        }
    }
}
