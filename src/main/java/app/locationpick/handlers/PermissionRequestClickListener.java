/*
 * Click handler that dismisses the given dialog and then asks the system for ACCESS_FINE_LOCATION
 * with request code 1. The user's answer arrives later in the activity's
 * onRequestPermissionsResult, where it is matched by that request code.
 */
package app.locationpick.handlers;

import android.app.AlertDialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.ixtavel.user.ui.activity.location_pick.LocationBaseActivity;

/** Dismisses the dialog and requests the fine location permission. */
public final class PermissionRequestClickListener implements View.OnClickListener {
    public final LocationBaseActivity activity;
    public final AlertDialog dialog;
    public PermissionRequestClickListener(LocationBaseActivity activity, AlertDialog dialog) { this.activity = activity; this.dialog = dialog; }
    @Override public final void onClick(View v) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
    }
}
