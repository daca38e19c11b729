// Stand-in for the HERE SDK's PanListener: receives pan gestures (the tree's PanListenerImpl implements it).
package com.here.sdk.gestures;

import com.here.sdk.core.Point2D;

public interface PanListener {
    void onPan(GestureState gestureState, Point2D origin, Point2D current, double velocity);
}
