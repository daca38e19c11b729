/*
 * The constructor looks up each view by id in source and stores it in the fragment's field. For
 * the four clickable ids it also keeps the view here and sets a listener that passes the clicked
 * view to the fragment's onViewClicked. unbind reverses this: it nulls every field it set,
 * detaches the four listeners and drops its own references. The target and the four kept views are
 * the only state, and unbind succeeds only once per binding.
 */
package com.ixtavel.user.ui.fragment.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.slider.Slider;
import com.ixtavel.user.R;

/**
 * Binds OfferServiceFragment's @BindView fields and routes its four @OnClick targets to
 * onViewClicked(View), which tells them apart by id.
 */
public class OfferServiceFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, so a second unbind finds it null and throws.
     */
    private OfferServiceFragment target;
    /**
     * Held only so that unbind can detach this view's listener; the same holds for the three
     * fields below.
     */
    private View estimatedLayoutView;
    private View paymentTypeView;
    private View couponView;
    private View startServiceView;

    @UiThread
    public OfferServiceFragment_ViewBinding(final OfferServiceFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is missing from
        // source or the view is not of the given class. A layout change therefore breaks binding
        // at once, not at first use.
        target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
        target.linearLayoutOffer = Utils.findRequiredViewAsType(source, R.id.linearlayout_offer, "field 'linearLayoutOffer'", LinearLayout.class);
        target.xlRadioButton = Utils.findRequiredViewAsType(source, R.id.xl_radiobutton, "field 'xlRadioButton'", RadioButton.class);
        target.basicRadioButton = Utils.findRequiredViewAsType(source, R.id.basic_radiobutton, "field 'basicRadioButton'", RadioButton.class);
        target.offerCostTextview = Utils.findRequiredViewAsType(source, R.id.offer_cost_textview, "field 'offerCostTextview'", TextView.class);
        target.maximumFareTextview = Utils.findRequiredViewAsType(source, R.id.maximum_fare_textview, "field 'maximumFareTextview'", TextView.class);
        target.minimumFareTextview = Utils.findRequiredViewAsType(source, R.id.minimum_fare_textview, "field 'minimumFareTextview'", TextView.class);
        target.offerDiscountTextview = Utils.findRequiredViewAsType(source, R.id.offer_discount_textview, "field 'offerDiscountTextview'", TextView.class);
        target.linearLayoutCategory = Utils.findRequiredViewAsType(source, R.id.linearlayout_category, "field 'linearLayoutCategory'", LinearLayout.class);
        target.imageviewFire = Utils.findRequiredViewAsType(source, R.id.imageview_fire, "field 'imageviewFire'", ImageView.class);
        target.timeTextview = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextview'", TextView.class);
        target.distanteTextview = Utils.findRequiredViewAsType(source, R.id.distance_textview, "field 'distanteTextview'", TextView.class);
        target.paymentImageview = Utils.findRequiredViewAsType(source, R.id.payment_imageview, "field 'paymentImageview'", ImageView.class);
        target.paymentQuantityTextView = Utils.findRequiredViewAsType(source, R.id.payment_quantity_textview, "field 'paymentQuantityTextView'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", TextView.class);
        target.serviceRv = Utils.findRequiredViewAsType(source, R.id.service_rv, "field 'serviceRv'", RecyclerView.class);
        target.selectServiceLayout = Utils.findRequiredViewAsType(source, R.id.select_service_layout, "field 'selectServiceLayout'", LinearLayout.class);
        target.carSizeRadioGroup = Utils.findRequiredViewAsType(source, R.id.car_size_radiogroup, "field 'carSizeRadioGroup'", RadioGroup.class);
        target.commentsTextview = Utils.findRequiredViewAsType(source, R.id.comments_textview, "field 'commentsTextview'", AppCompatEditText.class);
        // The click view is found once and then cast, so one view serves as both the field and the
        // listener's owner. The description names both for the error message.
        view = Utils.findRequiredView(source, R.id.estimated_layout, "field 'estimatedLayout' and method 'onViewClicked'");
        target.estimatedLayout = Utils.castView(view, R.id.estimated_layout, "field 'estimatedLayout'", RelativeLayout.class);
        estimatedLayoutView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.payment_type, "field 'paymentType' and method 'onViewClicked'");
        target.paymentType = Utils.castView(view, R.id.payment_type, "field 'paymentType'", TextView.class);
        paymentTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // coupon and start_service have no field on the fragment and are kept here only so their
        // listeners can be removed.
        view = Utils.findRequiredView(source, R.id.coupon, "method 'onViewClicked'");
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_service, "method 'onViewClicked'");
        startServiceView = view;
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
        OfferServiceFragment target = this.target;
        // Guards against a second unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views bound above.
        target.slider = null;
        target.linearLayoutOffer = null;
        target.xlRadioButton = null;
        target.basicRadioButton = null;
        target.offerCostTextview = null;
        target.maximumFareTextview = null;
        target.minimumFareTextview = null;
        target.offerDiscountTextview = null;
        target.linearLayoutCategory = null;
        target.imageviewFire = null;
        target.timeTextview = null;
        target.distanteTextview = null;
        target.paymentImageview = null;
        target.paymentQuantityTextView = null;
        target.errorLayout = null;
        target.serviceRv = null;
        target.selectServiceLayout = null;
        target.carSizeRadioGroup = null;
        target.commentsTextview = null;
        target.estimatedLayout = null;
        target.paymentType = null;

        // Each listener is removed so the view no longer calls back into the fragment, and then
        // the reference is cleared.
        estimatedLayoutView.setOnClickListener(null);
        estimatedLayoutView = null;
        paymentTypeView.setOnClickListener(null);
        paymentTypeView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        startServiceView.setOnClickListener(null);
        startServiceView = null;
    }
}
