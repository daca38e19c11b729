// Stand-in for BlinkID's com.microblink.view.recognition.RecognizerRunnerView, the camera view a
// scan runs in. The camera is a device here: presentDocument hands it a document, as a camera would
// hand a frame. A view that is scanning (resumed and not paused) runs its recognizers on it on the
// main thread and reports to its ScanResultListener; a document handed while no view scans waits
// for the next one that does.
package com.microblink.view.recognition;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.recognition.RecognitionSuccessType;

import java.util.ArrayList;
import java.util.List;

public class RecognizerRunnerView extends FrameLayout {

    /** What the camera sees: the printed fields and the encoded (JPEG) image of the document. */
    public static final class Document {
        public final String documentNumber;
        public final String firstName;
        public final String lastName;
        public final byte[] fullDocumentImage;

        public Document(@Nullable String documentNumber, @Nullable String firstName,
                        @Nullable String lastName, @Nullable byte[] fullDocumentImage) {
            this.documentNumber = documentNumber;
            this.firstName = firstName;
            this.lastName = lastName;
            this.fullDocumentImage = fullDocumentImage;
        }
    }

    private static final List<Document> PENDING = new ArrayList<>();
    private static final List<RecognizerRunnerView> SCANNING = new ArrayList<>();

    private RecognizerBundle recognizerBundle;
    private ScanResultListener scanResultListener;
    private boolean resumed;
    private boolean paused;

    public RecognizerRunnerView(@NonNull Context context) {
        super(context);
    }

    public RecognizerRunnerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands the camera a document; callable from any thread. */
    public static void presentDocument(@NonNull Document document) {
        synchronized (PENDING) {
            PENDING.add(document);
        }
        schedule();
    }

    private static void schedule() {
        new Handler(Looper.getMainLooper()).post(RecognizerRunnerView::deliver);
    }

    private static void deliver() {
        while (true) {
            RecognizerRunnerView target = null;
            for (RecognizerRunnerView view : SCANNING) {
                if (!view.paused && view.recognizerBundle != null && view.scanResultListener != null) {
                    target = view;
                    break;
                }
            }
            Document document;
            synchronized (PENDING) {
                if (target == null || PENDING.isEmpty()) {
                    return;
                }
                document = PENDING.remove(0);
            }
            target.recognize(document);
        }
    }

    private void recognize(Document document) {
        boolean valid = false;
        for (Recognizer<?> recognizer : recognizerBundle.getRecognizers()) {
            recognizer.recognize(document);
            valid |= recognizer.getResult().getResultState() == Recognizer.Result.State.Valid;
        }
        scanResultListener.onScanningDone(valid
                ? RecognitionSuccessType.SUCCESSFUL : RecognitionSuccessType.UNSUCCESSFUL);
    }

    public void setRecognizerBundle(@NonNull RecognizerBundle recognizerBundle) {
        this.recognizerBundle = recognizerBundle;
    }

    public void setScanResultListener(@NonNull ScanResultListener scanResultListener) {
        this.scanResultListener = scanResultListener;
    }

    /** The camera starts (host resumed). */
    public void resume() {
        resumed = true;
        if (!SCANNING.contains(this)) {
            SCANNING.add(this);
        }
        schedule();
    }

    /** The camera stops (host paused). */
    public void pause() {
        resumed = false;
        SCANNING.remove(this);
    }

    public void pauseScanning() {
        paused = true;
    }

    /** Scans again; with resetState the recognizers forget their last result. */
    public void resumeScanning(boolean resetState) {
        paused = false;
        if (resetState && recognizerBundle != null) {
            for (Recognizer<?> recognizer : recognizerBundle.getRecognizers()) {
                recognizer.reset();
            }
        }
        if (resumed) {
            schedule();
        }
    }

    /** Adds an overlay view above the camera picture. */
    public void addChildView(@NonNull View view, boolean rotatable) {
        addView(view);
    }

    @Override
    protected void onDetachedFromWindow() {
        SCANNING.remove(this);
        super.onDetachedFromWindow();
    }
}
