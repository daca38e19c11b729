/*
 * Connects TermsActivity's title and WebView fields to views in the layout, and sends taps on the
 * back button to onViewClicked. ButterKnife.bind creates it against the activity's decor view. It
 * keeps the target and the clicked view so that unbind can later clear the fields and the
 * listener, and can refuse to run a second time.
 */
package com.ixtavel.user.ui.activity.terms;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class TermsActivity_ViewBinding implements Unbinder {

    private TermsActivity target;

    private View viewBackButton;

    @UiThread
    public TermsActivity_ViewBinding(TermsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TermsActivity_ViewBinding(final TermsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or has another type; the quoted text names
        // the field in that error.
        target.termsTitle = Utils.findRequiredViewAsType(source, R.id.terms_title, "field 'termsTitle'", TextView.class);
        target.termsWebview = Utils.findRequiredViewAsType(source, R.id.terms_webview, "field 'termsWebview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
        viewBackButton = view;
        // The debouncing listener ignores clicks that come straight after an accepted one, so a
        // double tap calls onViewClicked only once.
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
        TermsActivity target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.termsTitle = null;
        target.termsWebview = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        viewBackButton.setOnClickListener(null);
        viewBackButton = null;
    }
}
