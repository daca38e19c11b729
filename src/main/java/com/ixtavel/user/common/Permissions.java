package com.ixtavel.user.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixtavel.user.data.SharedHelper;

/**
 * Microphone and storage permissions for the chat's voice messages. The request codes are the
 * ones RecordView.onRequestPermissionsResult answers: 2000 for recording, 1000 for storage.
 */
public class Permissions {

    public static final int RECORDING_REQUEST_CODE = 2000;
    public static final int STORAGE_REQUEST_CODE = 1000;

    public static boolean isRecordingOk(Context context) {
        return isGranted(context, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean isStorageOk(Context context) {
        return isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestRecording(Activity activity) throws PermissionDeniedException {
        request(activity, Manifest.permission.RECORD_AUDIO, RECORDING_REQUEST_CODE);
    }

    public static void requestStorage(Activity activity) throws PermissionDeniedException {
        request(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, STORAGE_REQUEST_CODE);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the system for the permission, unless the user already refused it for good ("don't ask
     * again"): then the system would not ask, and the caller is told so it can send the user to
     * the app settings.
     */
    private static void request(Activity activity, String permission, int requestCode) throws PermissionDeniedException {
        String askedKey = "permission_asked_" + permission;
        if (SharedHelper.getBoolKey(activity, askedKey, false)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            throw new PermissionDeniedException(permission);
        }
        SharedHelper.putKey(activity, askedKey, true);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static class PermissionDeniedException extends Exception {
        public PermissionDeniedException(String permission) {
            super(permission + " denied permanently");
        }
    }
}
