/*
 * Socket.IO acknowledgement callback that forwards the server's reply arguments to the activity's
 * onProvidersLocations off the socket thread.
 */
package app.main.callbacks;

import android.os.AsyncTask;

import com.ixtavel.user.ui.activity.main.MainActivity;

import io.socket.client.Ack;

import java.util.Objects;

public final class SocketAckCallback implements Ack {
  public final MainActivity activity;

  public SocketAckCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void call(Object[] args) {
    Objects.requireNonNull(activity);
    // AsyncTask.execute uses the shared serial executor, so any UI work in the handler must post
    // back to the main thread.
    AsyncTask.execute(() -> activity.onProvidersLocations(args));
  }
}
