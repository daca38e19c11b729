/*
 * Looks up an address for the camera's target point and hands it, with the camera position, back
 * to the activity.
 */
package app.destiny.callbacks;

import com.ixtavel.user.ui.activity.destiny.ChangeDestinyActivity;
import com.google.android.gms.maps.model.CameraPosition;

final public class AddressLookupRunnable implements Runnable {
    final public ChangeDestinyActivity activity;
    final public CameraPosition cameraPosition;

    public AddressLookupRunnable(ChangeDestinyActivity activity, CameraPosition cameraPosition) {
        this.activity = activity;
        this.cameraPosition = cameraPosition;
    }

    @Override public void run() {
        String address = activity.getAddress(cameraPosition.target);
        // The view update is posted to the UI thread, so run() itself may be executed on a
        // background thread.
        activity.runOnUiThread(() -> activity.setLocationFromCamera(address, cameraPosition));
    }
}
