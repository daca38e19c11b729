// Stand-in for BlinkID's com.microblink.uisettings.options.StyleUIOptions, implemented by the
// tree's DocumentVerificationUISettings.
package com.microblink.uisettings.options;

import androidx.annotation.StyleRes;

public interface StyleUIOptions {

    void setOverlayViewStyle(@StyleRes int overlayViewStyle);
}
