// Stand-in for BlinkID's com.microblink.entities.recognizers.RecognizerBundle: the recognizers a
// scan runs.
package com.microblink.entities.recognizers;

import androidx.annotation.NonNull;

public final class RecognizerBundle {

    private final Recognizer<?>[] recognizers;

    public RecognizerBundle(@NonNull Recognizer<?>... recognizers) {
        this.recognizers = recognizers.clone();
    }

    @NonNull
    public Recognizer<?>[] getRecognizers() {
        return recognizers.clone();
    }
}
