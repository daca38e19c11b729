// Stand-in for the HERE SDK's CameraObserver: told of camera updates (the tree's CameraObserverImpl
// implements it).
package com.here.sdk.mapviewlite;

public interface CameraObserver {
    void onCameraUpdated(CameraUpdate cameraUpdate);
}
