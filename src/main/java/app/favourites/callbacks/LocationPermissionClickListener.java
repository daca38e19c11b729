/*
 * Click handler for a location-permission prompt that dismisses the dialog and then asks the
 * system for fine-location permission for the save-favourites activity.
 */
package app.favourites.callbacks;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.ixtavel.user.ui.activity.save_favorites.SaveFavoritesActivity;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final SaveFavoritesActivity activity;
    public final AlertDialog dialog;
    @Override
    public final void onClick(View v) {
            dialog.dismiss();
            // The outcome arrives in the activity's onRequestPermissionsResult tagged with request
            // code 1.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    }

    public LocationPermissionClickListener(SaveFavoritesActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
