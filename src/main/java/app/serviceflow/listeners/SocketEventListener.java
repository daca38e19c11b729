/*
 * Socket.IO listener that hands every event's arguments to a LocationPayloadRunnable on a
 * background executor.
 */
package app.serviceflow.listeners;

import android.os.AsyncTask;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;

import io.socket.emitter.Emitter;

public final class SocketEventListener implements Emitter.Listener {
    public final ServiceFlowFragment fragment;

    public SocketEventListener(ServiceFlowFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * AsyncTask.execute runs on the serial executor, so events are processed one at a time in
     * arrival order.
     */
    @Override
    public final void call(Object[] arguments) {
        // Parse the payload off the socket thread
        AsyncTask.execute(new LocationPayloadRunnable(fragment, arguments));
    }
}
