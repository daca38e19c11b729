// Stand-in for the HERE SDK's LongPressListener: receives long press gestures (the tree's LongPressListenerImpl implements it).
package com.here.sdk.gestures;

import com.here.sdk.core.Point2D;

public interface LongPressListener {
    void onLongPress(GestureState gestureState, Point2D position);
}
