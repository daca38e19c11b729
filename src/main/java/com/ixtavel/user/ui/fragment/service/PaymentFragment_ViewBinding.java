/*
 * Connects PaymentFragment's layout to its public view fields and its click handler. The
 * constructor looks up each required view in source and assigns it to the fragment. It then puts
 * one debouncing click listener on the back button and one on the card row, and both call
 * onViewClicked. unbind undoes this once: it clears the fields and listeners so the views no
 * longer reach the fragment.
 */
package com.ixtavel.user.ui.fragment.service;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class PaymentFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so null means the bindings are already cleared.
     */
    private PaymentFragment target;

    /**
     * These keep the views that got listeners, so unbind can remove the listener from the same
     * views.
     */
    private View view7f0a0115;
    private View view7f0a00c3;

    @UiThread
    public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.paymentCashTextView = Utils.findRequiredViewAsType(source, R.id.payment_cash_text, "field 'paymentCashTextView'", TextView.class);
        target.paymentCreditTextView = Utils.findRequiredViewAsType(source, R.id.payment_credit_text, "field 'paymentCreditTextView'", TextView.class);
        target.changeCardButton = Utils.findRequiredViewAsType(source, R.id.change_card_button, "field 'changeCardButton'", TextView.class);
        target.cashCheckBox = Utils.findRequiredViewAsType(source, R.id.cash_check_box, "field 'cashCheckBox'", CheckBox.class);
        target.cardCheckBox = Utils.findRequiredViewAsType(source, R.id.card_check_box, "field 'cardCheckBox'", CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_button_payments, "method 'onViewClicked'");
        view7f0a00c3 = view;
        // DebouncingOnClickListener ignores repeat clicks that come before the main thread runs
        // again, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_container, "method 'onViewClicked'");
        view7f0a0115 = view;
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
        PaymentFragment target = this.target;
        // A second unbind fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paymentCashTextView = null;
        target.paymentCreditTextView = null;
        target.changeCardButton = null;
        target.cashCheckBox = null;
        target.cardCheckBox = null;

        view7f0a00c3.setOnClickListener(null);
        view7f0a00c3 = null;
        view7f0a0115.setOnClickListener(null);
        view7f0a0115 = null;
    }
}
