package com.ixtavel.user.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.ixtavel.user.R;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.APIClient;

import java.io.IOException;
import java.util.HashMap;

/**
 * Started at every launch so that it sees the app's task being swiped away: a ride still searching
 * for a driver at that moment is cancelled, since nobody is left to follow it.
 */
public class StopService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        boolean isSearching = SharedHelper.getBoolKey(this, "status_searching", false);
        Integer rideId = SharedHelper.getIntKey(this, "ride_id");
        if (!isSearching || rideId == -1) {
            stopSelf();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("request_id", rideId);
        params.put("cancel_reason", getString(R.string.change_of_plans));
        // The call is synchronous, so it runs off the main thread; the service stops once it ends.
        new Thread(() -> {
            try {
                if (APIClient.getAPIClient().cancelRequestFromStopService(String.valueOf(rideId), params).execute().isSuccessful()) {
                    SharedHelper.deleteKey(this, "status_searching");
                }
            } catch (IOException e) {
                Log.e("StopService", String.valueOf(e.getMessage()));
            }
            stopSelf();
        }).start();
    }
}
