// Stand-in for record_view's com.devlomi.record_view.RecordButton (base of the tree's chat
// RecordButton): while it listens for record, its touches drive the RecordView it is bound to;
// otherwise it is a plain clickable image button.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecordButton extends ImageView implements View.OnTouchListener {

    private RecordView recordView;
    private boolean listenForRecord = true;

    public RecordButton(@NonNull Context context) {
        super(context);
        init();
    }

    public RecordButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        setOnTouchListener(this);
    }

    public void setRecordView(@NonNull RecordView recordView) {
        this.recordView = recordView;
    }

    public void setListenForRecord(boolean listenForRecord) {
        this.listenForRecord = listenForRecord;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Nothing on screen changes while the button is held, unlike the library's button, which
        // scales up on press and back on release.
        if (!listenForRecord || recordView == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recordView.onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                recordView.onActionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                recordView.onActionUp();
                break;
            case MotionEvent.ACTION_CANCEL:
                recordView.cancel();
                break;
            default:
                break;
        }
        return true;
    }
}
