/*
 * Completion callback for a location task: on success it stores the result in the application-wide
 * static mLastKnownLocation and copies its coordinates into the fragment's currentLatLng,
 * otherwise it only logs and leaves both fields unchanged.
 */
package app.serviceflow.listeners;

import android.location.Location;
import android.util.Log;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LocationCompleteListener implements OnCompleteListener {
    public final ServiceFlowFragment fragment;

    public LocationCompleteListener(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        // A successful task can still yield a null result, so both conditions are checked before
        // casting.
        if (task.isSuccessful() && task.getResult() != null) {
            MvpApplication.mLastKnownLocation = (Location) task.getResult();
            // Built from the static field just set, so the fragment and the application hold the
            // same fix.
            fragment.currentLatLng = new LatLng(MvpApplication.mLastKnownLocation.getLatitude(),
                    MvpApplication.mLastKnownLocation.getLongitude());
        } else {
            Log.d("Map", "Current location is null. Using defaults.");
            Log.e("Map", "Exception: %s", task.getException());
        }
    }
}
