// Stand-in for BlinkID's com.microblink.view.viewfinder.quadview.QuadViewPreset (the preset the
// tree's DocumentOverlayView names).
package com.microblink.view.viewfinder.quadview;

public enum QuadViewPreset {
    DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY
}
