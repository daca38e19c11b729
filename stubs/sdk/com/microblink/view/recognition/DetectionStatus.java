// Stand-in for BlinkID's com.microblink.view.recognition.DetectionStatus, a parameter type of the
// overlay callbacks the tree's DocumentOverlayView implements. The stand-in camera detects no
// document outline, so it reports no status.
package com.microblink.view.recognition;

public enum DetectionStatus {
}
