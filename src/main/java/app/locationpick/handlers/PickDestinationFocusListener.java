package app.locationpick.handlers;

import android.view.View;

import com.ixtavel.user.ui.activity.location_pick.LocationPickActivity;

/** Marks the destination field as the selected one when it gains focus. */
public final class PickDestinationFocusListener implements View.OnFocusChangeListener {
    public final LocationPickActivity activity;
    public PickDestinationFocusListener(LocationPickActivity activity) { this.activity = activity; }
    @Override public final void onFocusChange(View v, boolean hasFocus) {
        // Only a focus gain sets currentEditText; losing focus keeps the previous choice instead
        // of clearing it.
        if (hasFocus) {
            activity.currentEditText = activity.destination;
        }
    }
}
