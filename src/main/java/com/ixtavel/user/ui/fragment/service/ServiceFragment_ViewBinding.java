/*
 * Binds ServiceFragment's service list, capacity, payment, coupon, error and service-selection
 * views to its fields, and sends clicks on five views to its onViewClicked(View). payment_type and
 * coupon are both fields and click targets. start_service, change_type and estimated_layout only
 * get listeners. Each of the five views is kept in its own field so unbind can reach it. Every
 * lookup is required, so if the layout lacks any of these ids, building the binding fails. unbind
 * nulls the fragment's fields and detaches all five listeners, and it works only once.
 */
package com.ixtavel.user.ui.fragment.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class ServiceFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ServiceFragment target;

    /**
     * Each field holds one view that has a click listener, so unbind can remove it.
     */
    private View view7f0a03ff;
    private View view7f0a0515;
    private View view7f0a0218;
    private View view7f0a012c;
    private View view7f0a0187;

    @UiThread
    public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
        this.target = target;

        target.serviceRv = Utils.findRequiredViewAsType(source, R.id.service_rv, "field 'serviceRv'", RecyclerView.class);
        target.capacity = Utils.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", TextView.class);
        target.paymentImageview = Utils.findRequiredViewAsType(source, R.id.payment_imageview, "field 'paymentImageview'", ImageView.class);
        View view;
        // Looked up once as a plain View to attach the listener, then cast to TextView for the
        // field. castView throws if the type differs.
        view = Utils.findRequiredView(source, R.id.payment_type, "field 'paymentType' and method 'onViewClicked'");
        target.paymentType = Utils.castView(view, R.id.payment_type, "field 'paymentType'", TextView.class);
        view7f0a03ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five listeners pass the clicked view to one method, so onViewClicked has to
                // tell them apart by id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon, "field 'couponText' and method 'onViewClicked'");
        target.couponText = Utils.castView(view, R.id.coupon, "field 'couponText'", TextView.class);
        view7f0a0187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", TextView.class);
        target.selectServiceLayout = Utils.findRequiredViewAsType(source, R.id.select_service_layout, "field 'selectServiceLayout'", LinearLayout.class);
        // These three views have no field in the fragment; only their listeners are set.
        view = Utils.findRequiredView(source, R.id.start_service, "method 'onViewClicked'");
        view7f0a0515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_type, "method 'onViewClicked'");
        view7f0a012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.estimated_layout, "method 'onViewClicked'");
        view7f0a0218 = view;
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
        ServiceFragment target = this.target;
        // target is null after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceRv = null;
        target.capacity = null;
        target.paymentImageview = null;
        target.paymentType = null;
        target.couponText = null;
        target.errorLayout = null;
        target.selectServiceLayout = null;

        // Detaching the listeners drops the anonymous classes that hold target, so these views
        // stop referencing the fragment.
        view7f0a03ff.setOnClickListener(null);
        view7f0a03ff = null;
        view7f0a0187.setOnClickListener(null);
        view7f0a0187 = null;
        view7f0a0515.setOnClickListener(null);
        view7f0a0515 = null;
        view7f0a012c.setOnClickListener(null);
        view7f0a012c = null;
        view7f0a0218.setOnClickListener(null);
        view7f0a0218 = null;
    }
}
