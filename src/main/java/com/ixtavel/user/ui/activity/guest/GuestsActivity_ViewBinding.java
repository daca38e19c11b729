/*
 * Connects GuestsActivity's annotated field and click handler to its views. The RecyclerView is
 * looked up into guestRecycler, and the back and next buttons get listeners that call
 * onViewClicked. unbind clears all of these.
 */
package com.ixtavel.user.ui.activity.guest;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class GuestsActivity_ViewBinding implements Unbinder {
    private GuestsActivity target;

    private View backButtonView;
    private View nextButtonView;

    @UiThread
    public GuestsActivity_ViewBinding(final GuestsActivity target) {
        // Looks views up from the window's decor view, so the content layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuestsActivity_ViewBinding(final GuestsActivity guestsActivity, View root) {
        this.target = guestsActivity;
        guestsActivity.guestRecycler = Utils.findRequiredViewAsType(root, R.id.guest_recycler, "field 'guestRecycler'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(root, R.id.back_button, "method 'onViewClicked'");
        backButtonView = view;
        // The debouncing listener drops taps that follow too soon after the previous one, so a
        // double tap on Next cannot run validateGuest twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                guestsActivity.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(root, R.id.next_button, "method 'onViewClicked'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                guestsActivity.onViewClicked(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GuestsActivity guestsActivity = this.target;
        // Each binding can be cleared only once, and a second unbind throws.
        if (guestsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        guestsActivity.guestRecycler = null;

        // Listeners are removed so the buttons no longer hold a reference back to the activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
