/*
 * Receives the result of an asynchronous bitmap load and adds one marker to the activity's map, at
 * the position fixed when this callback was built.
 */
package app.main.callbacks;

import android.graphics.Bitmap;

import com.ixtavel.user.R;
import com.ixtavel.user.common.Bitmaps;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class BitmapMarkerCompletion implements Bitmaps.BitmapCompletion {
  public final MainActivity activity;
  public final LatLng position;

  public BitmapMarkerCompletion(MainActivity activity, LatLng position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public final void completion(Bitmap bitmap) {
    // A null bitmap means the load gave nothing usable. The marker then falls back to the bundled
    // avatar drawable, so exactly one marker is added either way.
    if (bitmap != null) {
      activity.map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(position));
    } else {
      activity.map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.upload_avatar)).position(position));
    }
  }
}
