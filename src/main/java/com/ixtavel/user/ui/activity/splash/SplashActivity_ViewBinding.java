/*
 * Connects SplashActivity's annotated fields and click method to views found under a root view.
 * The constructor looks up start_linearlayout and note as required views, and wires
 * continue_button through a DebouncingOnClickListener to onViewClicked. unbind reverses this by
 * nulling the fields and removing the listener, and only one unbind is allowed per binding.
 */
package com.ixtavel.user.ui.activity.splash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View continueButtonView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        target.startLinearlayout = Utils.findRequiredViewAsType(source, R.id.start_linearlayout, "field 'startLinearlayout'", LinearLayout.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
        View view;
        // Kept in a field only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.continue_button, "method 'onViewClicked'");
        continueButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startLinearlayout = null;
        target.note = null;

        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
    }
}
