// Stand-in for the HERE SDK's PinchRotateListener: receives pinch and rotate gestures (the tree's PinchRotateListenerImpl implements it).
package com.here.sdk.gestures;

import com.here.sdk.core.Angle;
import com.here.sdk.core.Point2D;

public interface PinchRotateListener {
    void onPinchRotate(GestureState gestureState, Point2D origin, Point2D pinchOrigin, double magnitude, Angle rotation);
}
