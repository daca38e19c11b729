// Stand-in for record_view's com.devlomi.record_view.RecordView: times a press-and-hold on its
// RecordButton and tells the OnRecordListener: onStart on press (if the permission handler allows),
// onCancel when the finger slides 100dp to the left or the gesture is cancelled, and on release
// onLessThanSecond (under a second) or onFinish with the time held.
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecordView extends RelativeLayout {

    private static final float CANCEL_DISTANCE_DP = 100;

    private OnRecordListener onRecordListener;
    private RecordPermissionHandler recordPermissionHandler;
    private boolean recording;
    private long startTime;
    private float startX;

    public RecordView(@NonNull Context context) {
        super(context);
    }

    public RecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRecordListener(@Nullable OnRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setRecordPermissionHandler(@Nullable RecordPermissionHandler recordPermissionHandler) {
        this.recordPermissionHandler = recordPermissionHandler;
    }

    void onActionDown(MotionEvent event) {
        if (recordPermissionHandler != null && !recordPermissionHandler.isPermissionGranted()) {
            return;
        }
        // The stub shows nothing while recording, unlike the library's RecordView, which runs a
        // visible timer and a slide-to-cancel hint.
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        startX = event.getRawX();
        if (onRecordListener != null) {
            onRecordListener.onStart();
        }
    }

    void onActionMove(MotionEvent event) {
        float distance = CANCEL_DISTANCE_DP * getResources().getDisplayMetrics().density;
        if (recording && startX - event.getRawX() > distance) {
            cancel();
        }
    }

    void cancel() {
        if (recording) {
            recording = false;
            if (onRecordListener != null) {
                onRecordListener.onCancel();
            }
        }
    }

    void onActionUp() {
        if (!recording) {
            return;
        }
        recording = false;
        long recordTime = SystemClock.elapsedRealtime() - startTime;
        if (onRecordListener != null) {
            if (recordTime < 1000) {
                onRecordListener.onLessThanSecond();
            } else {
                // limitReached is always false here because this stub has no time limit, whereas
                // the library's RecordView can stop at a set limit and then reports true.
                onRecordListener.onFinish(recordTime, false);
            }
        }
    }
}
