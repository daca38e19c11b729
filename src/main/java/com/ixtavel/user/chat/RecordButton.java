/*
 * Thin subclass of the record_view library's RecordButton: its three constructors delegate to the
 * library, and performClick only calls the superclass.
 */
package com.ixtavel.user.chat;

import android.content.Context;
import android.util.AttributeSet;

public class RecordButton extends com.devlomi.record_view.RecordButton {

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
