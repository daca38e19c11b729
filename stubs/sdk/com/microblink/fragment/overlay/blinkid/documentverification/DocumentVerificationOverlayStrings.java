// Stand-in for BlinkID's
// com.microblink.fragment.overlay.blinkid.documentverification.DocumentVerificationOverlayStrings:
// the texts of the verification overlay, stored by the tree's DocumentVerificationUISettings.
package com.microblink.fragment.overlay.blinkid.documentverification;

import com.microblink.fragment.overlay.blinkid.document.DocumentOverlayStrings;

public class DocumentVerificationOverlayStrings extends DocumentOverlayStrings {

    public DocumentVerificationOverlayStrings(String unsupportedDocumentTitle, String unsupportedDocumentMessage,
                                              String recognitionTimeoutTitle, String recognitionTimeoutMessage,
                                              String sidesNotMatchingTitle, String sidesNotMatchingMessage,
                                              String retryButtonText) {
        super(unsupportedDocumentTitle, unsupportedDocumentMessage, recognitionTimeoutTitle,
                recognitionTimeoutMessage, sidesNotMatchingTitle, sidesNotMatchingMessage, retryButtonText);
    }
}
