/*
 * Completion callback for a bitmap load that places one marker on the main activity's map at the
 * location fixed at construction, using the loaded bitmap as its icon.
 */
package app.main.callbacks;

import android.graphics.Bitmap;

import com.ixtavel.user.R;
import com.ixtavel.user.common.Bitmaps;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class MarkerBitmapCompletion implements Bitmaps.BitmapCompletion {
    private final LatLng location;
    private final MainActivity activity;

    /**
     * Each instance captures its own location, so every marker lands where it was requested even
     * if loads finish out of order.
     */
    public MarkerBitmapCompletion(final MainActivity activity, final LatLng location) {
        this.activity = activity;
        this.location = location;
    }

    @Override
    public final void completion(Bitmap bitmap) {
        // Falls back to the default avatar when no bitmap could be loaded
        if (bitmap != null) {
            // The activity's map field must already be assigned when the callback runs.
            activity.map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(location));
        } else {
            activity.map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.upload_avatar)).position(location));
        }
    }
}
