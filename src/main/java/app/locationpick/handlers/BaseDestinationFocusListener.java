package app.locationpick.handlers;

import android.view.View;

import com.ixtavel.user.ui.activity.location_pick.LocationBaseActivity;

/** Marks the destination field as the selected one when it gains focus. */
public final class BaseDestinationFocusListener implements View.OnFocusChangeListener {
    public final LocationBaseActivity activity;
    public BaseDestinationFocusListener(LocationBaseActivity activity) { this.activity = activity; }
    @Override public final void onFocusChange(View v, boolean hasFocus) {
        // Only a focus gain updates activeField; a focus loss keeps the previous choice
        // rather than clearing it.
        if (hasFocus) {
            activity.activeField = activity.destination;
        }
    }
}
