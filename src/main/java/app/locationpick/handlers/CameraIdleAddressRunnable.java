package app.locationpick.handlers;

import com.ixtavel.user.ui.activity.location_pick.LocationPickActivity;
import com.google.android.gms.maps.model.CameraPosition;

/** Resolves the address at the camera target and hands it to the activity on the UI thread. */
public final class CameraIdleAddressRunnable implements Runnable {
    public final LocationPickActivity activity;
    public final CameraPosition cameraPosition;
    public CameraIdleAddressRunnable(LocationPickActivity activity, CameraPosition cameraPosition) { this.activity = activity; this.cameraPosition = cameraPosition; }
    @Override public final void run() {
        // getAddress runs on whichever thread executes this runnable; only the view update is
        // posted to the UI thread, with this camera position.
        String address = activity.getAddress(cameraPosition.target);
        activity.runOnUiThread(() -> activity.setLocationFromCamera(address, cameraPosition));
    }
}
