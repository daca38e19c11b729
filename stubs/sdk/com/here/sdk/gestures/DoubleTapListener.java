// Stand-in for the HERE SDK's DoubleTapListener: receives double tap gestures (the tree's DoubleTapListenerImpl implements it).
package com.here.sdk.gestures;

import com.here.sdk.core.Point2D;

public interface DoubleTapListener {
    void onDoubleTap(Point2D position);
}
