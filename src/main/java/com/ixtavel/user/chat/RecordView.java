/*
 * Combines a record button and the library's RecordView into one layout that records microphone
 * audio to a 3GP file and reports outcomes to a RecordViewListener. A press passes a permission
 * gate first: until the listener reports recording and storage as ok, the press is swallowed and
 * the missing permission requested, and onRequestPermissionsResult enables listening after grants.
 * The library then calls onStart, which builds a new MediaRecorder and path, and later onFinish,
 * onCancel or onLessThanSecond, which release it and hand over or delete the file.
 */
package com.ixtavel.user.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.devlomi.record_view.OnRecordListener;
import com.ixtavel.user.R;

import java.io.File;
import java.io.IOException;

public class RecordView extends RelativeLayout implements OnRecordListener {
    /**
     * Rebuilt by setUpRecording on each onStart and released by the end callback, so it is only
     * usable between them.
     */
    private MediaRecorder mediaRecorder;
    private String audioPath;
    private RecordViewListener recordViewListener;

    private RecordButton recordButton;

    private static final String RECORDING_PATH = "MAT/Media/Recording";

    public RecordView(Context context) {
        super(context);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_record, this, true);
        com.devlomi.record_view.RecordView recordView = view.findViewById(R.id.record_view);
        recordButton = ((RecordButton) view.findViewById(R.id.record_button));
        recordButton.setRecordView(recordView);

        recordView.setRecordPermissionHandler(() -> recordViewListener.isRecordingOk());

        //cancel the first click event to prevent the record audio
        recordButton.setListenForRecord(false);

        //listen for touch event to request the required permissions at the first time
        recordButton.setOnTouchListener((v, event) -> {
            // Checks run in order on each press, recording before storage. Returning true consumes
            // the press, so a first press without recording permission only calls
            // requestRecording. Once both pass, listening is enabled and the press falls through.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!recordViewListener.isRecordingOk()) {
                    recordViewListener.requestRecording();
                    return true;
                } else if (!recordViewListener.isStorageOk()) {
                    recordViewListener.requestStorage();
                    return true;
                } else {
                    recordButton.setListenForRecord(true);
                }
            }

            // Moves, releases and allowed presses reach the button's own touch handling.
            return recordButton.onTouch(v, event);
        });

        recordView.setOnRecordListener(this);
    }

    /**
     * Calls keep the order MediaRecorder needs: source, output format, encoder, then output file.
     * A start at millisecond value T writes T.3gp in the recording folder.
     */
    private void setUpRecording() {
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), RECORDING_PATH);
        if(!file.exists())
            file.mkdirs();

        audioPath = file.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".3gp";
        mediaRecorder.setOutputFile(audioPath);
    }

    /**
     * The listener hears of the failure first; then the recorder is reset and released and any
     * partial file is deleted.
     */
    @Override
    public void onCancel() {
        recordViewListener.onFailedRecording();
        mediaRecorder.reset();
        mediaRecorder.release();
        File file = new File(audioPath);
        if (file.exists())
            file.delete();
    }

    /**
     * stop completes the file before the listener gets it. MediaRecorder.stop throws a
     * RuntimeException if no valid data was captured, so the catch releases the recorder, reports
     * failure and deletes the file. recordTime and limitReached are unused.
     */
    @Override
    public void onFinish(long recordTime, boolean limitReached) {
        try {
            mediaRecorder.stop();
            mediaRecorder.release();
            recordViewListener.onSuccessRecording(new File(audioPath));
        } catch (Exception e){
            e.printStackTrace();
            mediaRecorder.release();
            recordViewListener.onFailedRecording();
            File file = new File(audioPath);
            if (file.exists())
                file.delete();
        }
    }

    /**
     * Short recordings are discarded the same way as cancelled ones.
     */
    @Override
    public void onLessThanSecond() {
        recordViewListener.onFailedRecording();
        mediaRecorder.reset();
        mediaRecorder.release();
        File file = new File(audioPath);
        if (file.exists())
            file.delete();
    }

    /**
     * The host must forward its permission results here. Only the first grant counts, and an empty
     * array changes nothing. A grant for code 1000 enables listening directly, while one for 2000
     * also checks storage and requests it if missing. Other codes are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1000:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    recordButton.setListenForRecord(true);
                }
                break;
            case 2000:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (recordViewListener.isStorageOk()) {
                        recordButton.setListenForRecord(true);
                    } else {
                        recordViewListener.requestStorage();
                    }
                }
                break;

        }
    }

    /**
     * The listener is told before the recorder exists. If prepare throws IOException, the recorder
     * is reset and failure is reported.
     */
    @Override
    public void onStart() {
        recordViewListener.onStartRecording();
        setUpRecording();
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.reset();
            recordViewListener.onFailedRecording();
        }
    }

    public void setRecordViewListener(@NonNull RecordViewListener recordViewListener) {
        this.recordViewListener = recordViewListener;
    }

    /**
     * Every constructor runs init, so XML-inflated views get the same wiring.
     */
    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
