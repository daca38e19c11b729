/*
 * Binds RateCardFragment's image, name, capacity, fare and done views by id, and sends done clicks
 * to its onViewClicked, which takes no arguments. unbind nulls those fields and removes the
 * listener, and it works only once per binding.
 */
package com.ixtavel.user.ui.fragment.service;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class RateCardFragment_ViewBinding implements Unbinder {
    private RateCardFragment target;

    /**
     * Holds the done view so unbind can detach its listener.
     */
    private View view7f0a01ea;

    @UiThread
    public RateCardFragment_ViewBinding(final RateCardFragment target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.capacity = Utils.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", TextView.class);
        target.baseFare = Utils.findRequiredViewAsType(source, R.id.base_fare, "field 'baseFare'", TextView.class);
        target.fareKm = Utils.findRequiredViewAsType(source, R.id.fare_km, "field 'fareKm'", TextView.class);
        View view;
        // done is both a field and a click target, so it is looked up once as a View and then cast
        // to Button. castView throws if the view is another type.
        view = Utils.findRequiredView(source, R.id.done, "field 'done' and method 'onViewClicked'");
        target.done = Utils.castView(view, R.id.done, "field 'done'", Button.class);
        view7f0a01ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The handler takes no view, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RateCardFragment target = this.target;
        // target is null after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.name = null;
        target.capacity = null;
        target.baseFare = null;
        target.fareKm = null;
        target.done = null;

        view7f0a01ea.setOnClickListener(null);
        view7f0a01ea = null;
    }
}
