// Stand-in for BlinkID's com.microblink.fragment.overlay.blinkid.document.DocumentOverlayStrings:
// the dialog texts the tree's DocumentOverlayView shows. The stand-in SDK ships no string
// resources, so createDefault gives English texts.
package com.microblink.fragment.overlay.blinkid.document;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class DocumentOverlayStrings implements Serializable {

    public final String unsupportedDocumentTitle;
    public final String unsupportedDocumentMessage;
    public final String recognitionTimeoutTitle;
    public final String recognitionTimeoutMessage;
    public final String sidesNotMatchingTitle;
    public final String sidesNotMatchingMessage;
    public final String retryButtonText;

    protected DocumentOverlayStrings(String unsupportedDocumentTitle, String unsupportedDocumentMessage,
                                     String recognitionTimeoutTitle, String recognitionTimeoutMessage,
                                     String sidesNotMatchingTitle, String sidesNotMatchingMessage,
                                     String retryButtonText) {
        this.unsupportedDocumentTitle = unsupportedDocumentTitle;
        this.unsupportedDocumentMessage = unsupportedDocumentMessage;
        this.recognitionTimeoutTitle = recognitionTimeoutTitle;
        this.recognitionTimeoutMessage = recognitionTimeoutMessage;
        this.sidesNotMatchingTitle = sidesNotMatchingTitle;
        this.sidesNotMatchingMessage = sidesNotMatchingMessage;
        this.retryButtonText = retryButtonText;
    }

    @NonNull
    public static DocumentOverlayStrings createDefault(@NonNull Context context) {
        return new DocumentOverlayStrings(
                "Unsupported document", "This document is not supported.",
                "Scan timed out", "The document could not be read in time.",
                "Sides don't match", "The back side belongs to another document.",
                "Retry");
    }
}
