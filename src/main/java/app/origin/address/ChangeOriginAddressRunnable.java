/*
 * Turns a camera position into an address on the thread that runs it, then posts the result to the
 * UI thread so the change-origin screen recenters on it.
 */
package app.origin.address;

import com.ixtavel.user.ui.activity.origin.ChangeOriginActivity;
import com.google.android.gms.maps.model.CameraPosition;

public final class ChangeOriginAddressRunnable implements Runnable {

    public final ChangeOriginActivity activity;
    public final CameraPosition position;

    @Override
    public final void run() {
        // Runs before the post, so only the finished string crosses to the UI thread and the
        // lookup does not block it.
        final String address = activity.getAddress(position.target);
        // The lambda captures the resolved address, not the position, since only the address is
        // needed to recenter.
        activity.runOnUiThread(() -> activity.relocateToCameraCenter(address));
    }

    public ChangeOriginAddressRunnable(final ChangeOriginActivity activity, final CameraPosition position) {
        this.activity = activity;
        this.position = position;
    }
}
