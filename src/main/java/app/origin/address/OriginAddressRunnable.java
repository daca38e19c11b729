/*
 * Resolves a camera position's target to an address on the calling thread, then delivers it to the
 * origin screen on the UI thread.
 */
package app.origin.address;

import com.ixtavel.user.ui.activity.origin.OriginActivity;
import com.google.android.gms.maps.model.CameraPosition;

public final class OriginAddressRunnable implements Runnable {

    public final OriginActivity activity;
    public final CameraPosition position;

    @Override
    public final void run() {
        final String address = activity.getAddress(position.target);
        // The position is passed along with the address, so the screen gets both the text and the
        // coordinates it was resolved from.
        activity.runOnUiThread(() -> activity.onAddressResolved(address, position));
    }

    public OriginAddressRunnable(final OriginActivity activity, final CameraPosition position) {
        this.activity = activity;
        this.position = position;
    }
}
