// Stand-in for record_view's com.devlomi.record_view.RecordPermissionHandler: asked before a
// recording starts.
package com.devlomi.record_view;

public interface RecordPermissionHandler {

    boolean isPermissionGranted();
}
