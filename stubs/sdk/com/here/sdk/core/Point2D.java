// Stand-in for the HERE SDK's Point2D (a point in view coordinates): the tree's HERE files only name the type.
package com.here.sdk.core;

public final class Point2D {
}
