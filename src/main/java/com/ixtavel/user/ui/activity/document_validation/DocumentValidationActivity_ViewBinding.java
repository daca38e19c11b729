/*
 * Connects DocumentValidationActivity to its layout: it fills doLaterTextview and gives three
 * views debounced listeners for saveValidateLater, onNextButtonClick and onBackPressed. unbind
 * clears the field and listeners, and throws if called a second time.
 */
package com.ixtavel.user.ui.activity.document_validation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class DocumentValidationActivity_ViewBinding implements Unbinder {
    private DocumentValidationActivity target;

    private View view7f0a01e1;

    private View view7f0a038e;

    private View view7f0a00c1;

    @UiThread
    public DocumentValidationActivity_ViewBinding(DocumentValidationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocumentValidationActivity_ViewBinding(final DocumentValidationActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and its click handler, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.do_later_textview, "field 'doLaterTextview' and method 'saveValidateLater'");
        // castView throws if the found view is not a TextView, so the field is never set to a
        // wrong type.
        target.doLaterTextview = Utils.castView(view, R.id.do_later_textview, "field 'doLaterTextview'", TextView.class);
        view7f0a01e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveValidateLater();
            }
        });
        view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextButtonClick'");
        view7f0a038e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        view7f0a00c1 = view;
        // The back button is routed to onBackPressed, so it behaves like the system Back key.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DocumentValidationActivity target = this.target;
        // The target is cleared before anything else, so a repeated unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.doLaterTextview = null;

        // Removing the listeners stops the views from holding the activity through them.
        view7f0a01e1.setOnClickListener(null);
        view7f0a01e1 = null;
        view7f0a038e.setOnClickListener(null);
        view7f0a038e = null;
        view7f0a00c1.setOnClickListener(null);
        view7f0a00c1 = null;
    }
}
