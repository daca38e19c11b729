/*
 * Connects a RideTermsActivity to its views. The one-argument constructor uses the window's decor
 * view as the root. The two-argument one stores the web view into the activity's field and routes
 * back-button clicks to onViewClicked through a debouncing listener. unbind clears the field and
 * the listener; a second call throws IllegalStateException.
 */
package com.ixtavel.user.ui.activity.terms;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class RideTermsActivity_ViewBinding implements Unbinder {

    private RideTermsActivity target;

    private View viewBackButton;

    @UiThread
    public RideTermsActivity_ViewBinding(RideTermsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RideTermsActivity_ViewBinding(final RideTermsActivity target, View source) {
        this.target = target;

        View view;
        // Binding fails right here if the layout lacks either id, rather than failing later at
        // use.
        target.termsWebview = Utils.findRequiredViewAsType(source, R.id.terms_webview, "field 'termsWebview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
        viewBackButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RideTermsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.termsWebview = null;

        viewBackButton.setOnClickListener(null);
        viewBackButton = null;
    }
}
