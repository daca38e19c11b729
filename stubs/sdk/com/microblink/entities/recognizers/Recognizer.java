// Stand-in for BlinkID's com.microblink.entities.recognizers.Recognizer: reads a document the
// stand-in camera hands over (RecognizerRunnerView.presentDocument) into its Result.
package com.microblink.entities.recognizers;

import androidx.annotation.NonNull;

import com.microblink.view.recognition.RecognizerRunnerView;

public abstract class Recognizer<T extends Recognizer.Result> {

    @NonNull
    public abstract T getResult();

    /** Reads the document the camera sees into this recognizer's result. */
    public abstract void recognize(@NonNull RecognizerRunnerView.Document document);

    /** Drops the last result, as when scanning resumes with its state reset. */
    public abstract void reset();

    public abstract static class Result {

        public enum State {
            Empty,
            Uncertain,
            Valid
        }

        @NonNull
        public abstract State getResultState();
    }
}
