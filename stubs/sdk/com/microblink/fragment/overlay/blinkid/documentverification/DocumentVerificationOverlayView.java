// Stand-in for BlinkID's
// com.microblink.fragment.overlay.blinkid.documentverification.DocumentVerificationOverlayView:
// the document overlay (the tree's DocumentOverlayView) in the form the tree's
// DocumentVerificationUISettings builds it; a given document-not-supported dialog text replaces the
// one from the strings.
package com.microblink.fragment.overlay.blinkid.documentverification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.microblink.fragment.overlay.blinkid.RetryDialogStrings;
import com.microblink.fragment.overlay.blinkid.document.DocumentOverlayView;

public class DocumentVerificationOverlayView extends DocumentOverlayView {

    private final RetryDialogStrings documentNotSupportedStrings;

    /** The tree passes verificationEnabled = true; both sides are scanned in either case. */
    public DocumentVerificationOverlayView(boolean verificationEnabled,
                                           @Nullable DocumentVerificationOverlayStrings strings,
                                           @StyleRes int styleRes,
                                           @Nullable RetryDialogStrings documentNotSupportedStrings) {
        super(strings, styleRes);
        this.documentNotSupportedStrings = documentNotSupportedStrings;
    }

    @NonNull
    @Override
    public RetryDialogStrings getDocumentNotSupportedDialogStrings() {
        return documentNotSupportedStrings != null
                ? documentNotSupportedStrings : super.getDocumentNotSupportedDialogStrings();
    }
}
