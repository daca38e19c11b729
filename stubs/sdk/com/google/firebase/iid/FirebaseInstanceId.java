// Stand-in for firebase-iid's com.google.firebase.iid.FirebaseInstanceId: a push token is issued by
// the push service, and there is none here (as on a device without Google Play services), so
// getInstanceId fails on the main looper with IOException("SERVICE_NOT_AVAILABLE") like the real
// one does there; no token is made up.
package com.google.firebase.iid;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        TaskCompletionSource<InstanceIdResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setException(new IOException("SERVICE_NOT_AVAILABLE")));
        return source.getTask();
    }
}
