// Stand-in for the HERE SDK's NetworkStateCallback: told when a network becomes available (the
// tree's AndroidTangramPlatformBridge calls it).
package com.here.sdk.mapviewlite;

public interface NetworkStateCallback {
    void onNetworkAvailable();
}
