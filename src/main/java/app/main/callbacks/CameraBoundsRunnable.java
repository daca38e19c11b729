/*
 * Deferred camera move: when it runs, it animates the activity's map so that the whole stored
 * bounds box is in view.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraBoundsRunnable implements Runnable {
  public final MainActivity activity;
  public final LatLngBounds bounds;

  public CameraBoundsRunnable(MainActivity activity, LatLngBounds bounds) {
    this.activity = activity;
    this.bounds = bounds;
  }

  @Override
  public final void run() {
    // The 50 is padding in pixels on each side, which keeps points on the edge of the bounds clear
    // of the map border.
    activity.map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
  }
}
