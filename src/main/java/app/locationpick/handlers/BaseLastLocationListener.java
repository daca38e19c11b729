/*
 * Completion callback for a location task. On success with a non-null result, it caches the
 * Location in the shared static MvpApplication.mLastKnownLocation. It then turns that location
 * into an address through the activity's getAddress. When an address comes back, it fills the
 * source field and stores the address and coordinates in the shared BaseActivity.RIDE_REQUEST map.
 * A failed task or a null result only logs, leaving the field and the map unchanged.
 */
package app.locationpick.handlers;

import android.location.Location;
import android.util.Log;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.ui.activity.location_pick.LocationBaseActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Stores the last known location and fills the source address from it. */
public final class BaseLastLocationListener implements OnCompleteListener {
    public final LocationBaseActivity activity;
    public BaseLastLocationListener(LocationBaseActivity activity) { this.activity = activity; }
    @Override public final void onComplete(Task task) {
        // A successful task can still carry a null result, which would fail at getLatitude below,
        // so both checks guard the cast.
        if (task.isSuccessful() && task.getResult() != null) {
            MvpApplication.mLastKnownLocation = (Location) task.getResult();
            String address = activity.getAddress(new LatLng(MvpApplication.mLastKnownLocation.getLatitude(),
                    MvpApplication.mLastKnownLocation.getLongitude()));
            // When no address is found, none of the three entries is written, so the map never
            // holds source coordinates without a matching s_address.
            if (address != null) {
                activity.source.setText(address);
                BaseActivity.RIDE_REQUEST.put("s_address", address);
                BaseActivity.RIDE_REQUEST.put("s_latitude", MvpApplication.mLastKnownLocation.getLatitude());
                BaseActivity.RIDE_REQUEST.put("s_longitude", MvpApplication.mLastKnownLocation.getLongitude());
            }
        } else {
            Log.d("Map", "Current location is null. Using defaults.");
            Log.e("Map", "Exception: %s", task.getException());
        }
    }
}
