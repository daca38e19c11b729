/*
 * Callbacks a RecordView uses to report recording outcomes and to check and request the
 * permissions recording needs.
 */
package com.ixtavel.user.chat;

import java.io.File;

public interface RecordViewListener {
    void onStartRecording();
    void onSuccessRecording(File file);
    void onFailedRecording();

    boolean isRecordingOk();
    boolean isStorageOk();
    void requestRecording();
    void requestStorage();
}
