/*
 * Connects ChangeDestinyActivity to its layout, filling in three view fields and giving three
 * clickable views listeners that all call onViewClicked. The constructor does the lookups and
 * listener setup, and unbind reverses them. unbind may run only once, because the cleared target
 * field is how a second call is detected.
 */
package com.ixtavel.user.ui.activity.destiny;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class ChangeDestinyActivity_ViewBinding implements Unbinder {
    private ChangeDestinyActivity target;

    private View view7f0a00c1;

    private View view7f0a0462;

    private View view7f0a0474;

    @UiThread
    public ChangeDestinyActivity_ViewBinding(ChangeDestinyActivity target) {
        // With no source view given, the window's decor view is the root searched, so every id
        // must exist somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeDestinyActivity_ViewBinding(final ChangeDestinyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not an
        // AppCompatEditText. The quoted text only names the field in that error message.
        target.destinyEditText = Utils.findRequiredViewAsType(source, R.id.destiny, "field 'destinyEditText'", AppCompatEditText.class);
        target.locationsRv = Utils.findRequiredViewAsType(source, R.id.locations_rv, "field 'locationsRv'", RecyclerView.class);
        target.locationBsLayout = Utils.findRequiredViewAsType(source, R.id.location_bs_layout, "field 'locationBsLayout'", CardView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
        view7f0a00c1 = view;
        // The clicked view is passed through, so the one onViewClicked method receives which of
        // the three views fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.relativelayout_acceptdestiny, "method 'onViewClicked'");
        view7f0a0462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_destination, "method 'onViewClicked'");
        view7f0a0474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeDestinyActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.destinyEditText = null;
        target.locationsRv = null;
        target.locationBsLayout = null;

        // Clearing each listener drops the anonymous listener's reference to the activity, so the
        // views no longer keep it reachable after unbind.
        view7f0a00c1.setOnClickListener(null);
        view7f0a00c1 = null;
        view7f0a0462.setOnClickListener(null);
        view7f0a0462 = null;
        view7f0a0474.setOnClickListener(null);
        view7f0a0474 = null;
    }
}
