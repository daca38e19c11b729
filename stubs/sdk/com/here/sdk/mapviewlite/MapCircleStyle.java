// Stand-in for the HERE SDK's MapCircleStyle (the style of a map circle): the tree's HERE files only name the type.
package com.here.sdk.mapviewlite;

public final class MapCircleStyle {
}
