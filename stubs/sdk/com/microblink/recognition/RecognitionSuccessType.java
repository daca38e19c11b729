// Stand-in for BlinkID's com.microblink.recognition.RecognitionSuccessType: how a scan ended.
package com.microblink.recognition;

public enum RecognitionSuccessType {
    /** At least one recognizer's result is Valid. */
    SUCCESSFUL,
    /** The document was read, but no recognizer's result is Valid. */
    UNSUCCESSFUL
}
