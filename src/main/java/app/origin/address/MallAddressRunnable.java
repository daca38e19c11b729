/*
 * Looks up the address for a camera position's target on the calling thread, then posts it to the
 * UI thread for the mall screen.
 */
package app.origin.address;

import com.ixtavel.user.ui.activity.origin.MallActivity;
import com.google.android.gms.maps.model.CameraPosition;

public final class MallAddressRunnable implements Runnable {

    public final MallActivity activity;
    public final CameraPosition position;

    @Override
    public final void run() {
        // The lookup finishes before the post, so the UI thread only receives the ready string and
        // never waits on it.
        final String address = activity.getAddress(position.target);
        activity.runOnUiThread(() -> activity.onAddressChanged(address));
    }

    public MallAddressRunnable(final MallActivity activity, final CameraPosition position) {
        this.activity = activity;
        this.position = position;
    }
}
