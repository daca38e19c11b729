// Stand-in for the HERE SDK's CameraUpdate (a full description of a camera change): the tree's HERE files only name the type.
package com.here.sdk.mapviewlite;

public final class CameraUpdate {
}
