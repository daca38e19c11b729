// Stand-in for the HERE SDK's GestureState (the phase of a gesture): the tree's HERE files only name
// the type.
package com.here.sdk.gestures;

public enum GestureState {
}
