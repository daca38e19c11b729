/*
 * Handles the result of a location lookup on the save-favourites screen. On success with a
 * non-null location, the location goes into the shared MvpApplication.mLastKnownLocation and is
 * resolved to an address through the activity. That address is shown in the source field and
 * written, with its latitude and longitude, under temp keys in the shared
 * BaseActivity.RIDE_REQUEST map.
 */
package app.favourites.callbacks;

import android.location.Location;
import android.util.Log;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.ui.activity.save_favorites.SaveFavoritesActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LocationCompleteListener implements OnCompleteListener<Location> {
    public final SaveFavoritesActivity activity;
    @Override
    public final void onComplete(Task<Location> task) {
            if (task.isSuccessful() && task.getResult() != null) {
                MvpApplication.mLastKnownLocation = task.getResult();
                String address = activity.getAddress(new LatLng(MvpApplication.mLastKnownLocation.getLatitude(),
                        MvpApplication.mLastKnownLocation.getLongitude()));
                // When no address resolves, the location is still cached, but the field and the
                // ride-request map keep their previous values.
                if (address != null) {
                    activity.source.setText(address);
                    BaseActivity.RIDE_REQUEST.put("temp_address", address);
                    BaseActivity.RIDE_REQUEST.put("temp_latitude", MvpApplication.mLastKnownLocation.getLatitude());
                    BaseActivity.RIDE_REQUEST.put("temp_longitude", MvpApplication.mLastKnownLocation.getLongitude());
                }
            } else {
                // A failed task or a null location changes no state and only logs the task's
                // exception.
                Log.d("Map", "Current location is null. Using defaults.");
                Log.e("Map", "Exception: %s", task.getException());
            }
    }


    public LocationCompleteListener(SaveFavoritesActivity activity) {
        this.activity = activity;
    }
}
