package app.locationpick.handlers;

import android.view.View;

import com.ixtavel.user.ui.activity.location_pick.LocationBaseActivity;

/** Marks the source field as the selected one when it gains focus. */
public final class BaseSourceFocusListener implements View.OnFocusChangeListener {
    public final LocationBaseActivity activity;
    public BaseSourceFocusListener(LocationBaseActivity activity) { this.activity = activity; }
    @Override public final void onFocusChange(View v, boolean hasFocus) {
        // A focus loss leaves activeField as is, so it keeps pointing at the field focused
        // last.
        if (hasFocus) {
            activity.activeField = activity.source;
        }
    }
}
