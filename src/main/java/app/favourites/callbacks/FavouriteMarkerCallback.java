/*
 * Redraws the map on the favourites screen once a marker bitmap has loaded, leaving one marker at
 * the selected favourite's coordinates.
 */
package app.favourites.callbacks;

import android.graphics.Bitmap;

import com.ixtavel.user.R;
import com.ixtavel.user.common.Bitmaps;
import com.ixtavel.user.ui.activity.save_favorites.FavouriteActivity;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class FavouriteMarkerCallback implements Bitmaps.BitmapCompletion {
    public final FavouriteActivity activity;
    @Override
    public final void completion(Bitmap _bitmap) {
            // With no favourite selected, the callback does nothing and leaves the map as it was.
            if (activity.selectedFav == null) return;
            LatLng pos = new LatLng(activity.selectedFav.getLatitude(), activity.selectedFav.getLongitude());
            // Clearing first removes every earlier marker and shape, so only this marker remains.
            activity.googleMap.clear();
            if (_bitmap != null) {
                activity.googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(_bitmap)).position(pos));
            } else {
                activity.googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.fav_icon_01)).position(pos));
            }
    }

    public FavouriteMarkerCallback(FavouriteActivity activity) {
        this.activity = activity;
    }
}
