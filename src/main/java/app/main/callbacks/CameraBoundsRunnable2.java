/*
 * Runnable that, when run, animates the activity's map camera to frame the bounds captured at
 * construction.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraBoundsRunnable2 implements Runnable {
  public final MainActivity activity;
  public final LatLngBounds bounds;

  public CameraBoundsRunnable2(MainActivity activity, LatLngBounds bounds) {
    this.activity = activity;
    this.bounds = bounds;
  }

  @Override
  public final void run() {
    // Padding of 50 pixels on every side keeps the outermost points of the bounds off the view
    // edge.
    activity.map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
  }
}
