// Stand-in for BlinkID's com.microblink.fragment.overlay.blinkid.RetryDialogStrings: the texts of a
// retry dialog, as the tree's DocumentOverlayView builds them.
package com.microblink.fragment.overlay.blinkid;

import androidx.annotation.Nullable;

public final class RetryDialogStrings {

    public final String title;
    public final String message;
    public final String retryButtonText;

    public RetryDialogStrings(@Nullable String title, @Nullable String message,
                              @Nullable String retryButtonText) {
        this.title = title;
        this.message = message;
        this.retryButtonText = retryButtonText;
    }
}
