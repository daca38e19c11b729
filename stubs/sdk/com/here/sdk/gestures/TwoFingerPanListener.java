// Stand-in for the HERE SDK's TwoFingerPanListener: receives two-finger pan gestures (the tree's TwoFingerPanListenerImpl implements it).
package com.here.sdk.gestures;

import com.here.sdk.core.Point2D;

public interface TwoFingerPanListener {
    void onTwoFingerPan(GestureState gestureState, Point2D origin, Point2D current, double velocity);
}
