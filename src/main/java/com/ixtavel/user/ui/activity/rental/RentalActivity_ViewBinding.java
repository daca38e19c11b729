/*
 * Binds RentalActivity's views to its fields and routes clicks on the source, payment type and
 * start service views to its onViewClicked, in the form ButterKnife generates. unbind undoes this
 * once, clearing fields and listeners.
 */
package com.ixtavel.user.ui.activity.rental;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class RentalActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which also marks the binding as cleared.
     */
    private RentalActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners; non-clickable ones need no
     * reference here.
     */
    private View sourceView;

    private View paymentTypeView;

    private View startServiceView;

    @UiThread
    public RentalActivity_ViewBinding(RentalActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentalActivity_ViewBinding(final RentalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.source, "field 'source' and method 'onViewClicked'");
        target.source = Utils.castView(view, R.id.source, "field 'source'", TextView.class);
        sourceView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled
        // the previous one, so a rapid double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rental = Utils.findRequiredViewAsType(source, R.id.rental, "field 'rental'", Spinner.class);
        target.carTypeRv = Utils.findRequiredViewAsType(source, R.id.car_type_rv, "field 'carTypeRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.payment_type, "field 'paymentType' and method 'onViewClicked'");
        target.paymentType = Utils.castView(view, R.id.payment_type, "field 'paymentType'", TextView.class);
        paymentTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.useWallet = Utils.findRequiredViewAsType(source, R.id.use_wallet, "field 'useWallet'", CheckBox.class);
        // start_service is bound only for its click, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.start_service, "method 'onViewClicked'");
        startServiceView = view;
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
        RentalActivity target = this.target;
        // A second unbind throws, since the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.source = null;
        target.rental = null;
        target.carTypeRv = null;
        target.paymentType = null;
        target.useWallet = null;

        // Removing listeners drops the anonymous classes that capture target, so the views no
        // longer hold the activity.
        sourceView.setOnClickListener(null);
        sourceView = null;
        paymentTypeView.setOnClickListener(null);
        paymentTypeView = null;
        startServiceView.setOnClickListener(null);
        startServiceView = null;
    }
}
