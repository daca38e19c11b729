/*
 * Background task that reads latitude and longitude from the first socket argument, expected to be
 * a JSONObject, and posts a map update to the fragment on the UI thread.
 */
package app.serviceflow.listeners;

import android.util.Log;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowFragment;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

public final class LocationPayloadRunnable implements Runnable {
    public final ServiceFlowFragment fragment;
    /**
     * Raw arguments from the socket event; only index 0 is read.
     */
    public final Object[] arguments;

    public LocationPayloadRunnable(ServiceFlowFragment fragment, Object[] arguments) {
        this.fragment = fragment;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        Log.e("el dakiti", "dakiti");
        // Any failure, such as an empty array, a non-JSON first argument or a missing key, is
        // caught and ignored, so no update is posted.
        try {
            JSONObject payload = (JSONObject) arguments[0];
            double latitude = payload.getDouble("latitude");
            double longitude = payload.getDouble("longitude");
            LatLng position = new LatLng(latitude, longitude);
            // The map may only be updated on the UI thread
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(() -> fragment.updateLocation(position));
            }
        } catch (Exception ignored) {}
    }
}
