package app.main.callbacks;

import com.ixtavel.user.ui.activity.main.MainActivity;

/**
 * Each run checks the status once and then re-posts the activity's status runnable, so polling
 * repeats at the status delay until that runnable is removed from the handler.
 */
public final class MainStatusPoller implements Runnable {

  public final MainActivity activityCallback;

  public MainStatusPoller(MainActivity activityCallback) {
    this.activityCallback = activityCallback;
  }

  // Checks the status now and schedules the next check on the activity's handler.
  @Override
  public final void run() {
    MainActivity activity = activityCallback;
    MainActivity.getPresenter(activity).checkStatus();
    MainActivity.getHandler(activity).postDelayed(MainActivity.getStatusRunnable(activity), MainActivity.getStatusDelay(activity));
  }
}
