// Stand-in for BlinkID's com.microblink.fragment.overlay.blinkid.document.ProcessingError, a
// parameter type of the overlay callbacks the tree's DocumentOverlayView implements. The stand-in
// recognizers report no processing errors.
package com.microblink.fragment.overlay.blinkid.document;

public enum ProcessingError {
}
