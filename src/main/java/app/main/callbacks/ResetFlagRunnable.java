/*
 * Runnable that sets the activity's backPressedOnce field back to false when it runs, undoing the
 * earlier set after whatever delay it was posted with.
 */
package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainActivity;

public final class ResetFlagRunnable implements Runnable {
  public final MainActivity activity;

  public ResetFlagRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.backPressedOnce = false;
  }
}
