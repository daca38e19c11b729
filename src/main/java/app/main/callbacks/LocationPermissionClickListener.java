/*
 * Click handler for a location prompt dialog: it closes the dialog, then asks the system for fine
 * location permission on behalf of the activity.
 */
package app.main.callbacks;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.ixtavel.user.ui.activity.main.MainActivity;

import java.util.Objects;

public final class LocationPermissionClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final Dialog dialog;

  public LocationPermissionClickListener(MainActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // A null activity throws NullPointerException here, before the dialog is touched.
    Objects.requireNonNull(activity);
    dialog.dismiss();
    // The user's answer returns through the activity's permission result callback with request
    // code 1, which that callback has to match.
    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
  }
}
