/*
 * Connects DocumentValidationScannerActivity's back button to onBackPressed and gives
 * scanner_options_interceptor a listener calling doNothing. unbind removes both listeners and may
 * run only once.
 */
package com.ixtavel.user.ui.activity.document_validation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class DocumentValidationScannerActivity_ViewBinding implements Unbinder {
    private DocumentValidationScannerActivity target;

    private View view7f0a00c1;

    private View view7f0a049c;

    @UiThread
    public DocumentValidationScannerActivity_ViewBinding(DocumentValidationScannerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocumentValidationScannerActivity_ViewBinding(final DocumentValidationScannerActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing from the window.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        view7f0a00c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
        // This listener is what makes the interceptor view consume taps.
        view = Utils.findRequiredView(source, R.id.scanner_options_interceptor, "method 'doNothing'");
        view7f0a049c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doNothing();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DocumentValidationScannerActivity target = this.target;
        // A cleared target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners releases their references to the activity.
        view7f0a00c1.setOnClickListener(null);
        view7f0a00c1 = null;
        view7f0a049c.setOnClickListener(null);
        view7f0a049c = null;
    }
}
