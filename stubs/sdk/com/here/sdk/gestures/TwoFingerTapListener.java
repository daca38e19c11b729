// Stand-in for the HERE SDK's TwoFingerTapListener: receives two-finger tap gestures (the tree's TwoFingerTapListenerImpl implements it).
package com.here.sdk.gestures;

import com.here.sdk.core.Point2D;

public interface TwoFingerTapListener {
    void onTwoFingerTap(Point2D position);
}
