// Stand-in for record_view's com.devlomi.record_view.OnRecordListener, implemented by the tree's
// chat RecordView: the stages of one press-and-hold recording.
package com.devlomi.record_view;

public interface OnRecordListener {

    void onStart();

    void onCancel();

    void onFinish(long recordTime, boolean limitReached);

    void onLessThanSecond();
}
