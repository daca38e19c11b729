/*
 * Binds the invoice fragment's views from an inflated layout into the fragment's fields and sends
 * clicks on seven chips and the copy-account text view to the fragment's single onViewClicked
 * handler. The constructor looks up each view by resource id and stores it on the fragment, and
 * keeps its own reference to every view it gave a listener. unbind later nulls the fragment fields
 * and detaches those listeners. The constructor must run on the UI thread once the layout exists,
 * and unbind may be called only once per binding.
 */
package com.ixtavel.user.ui.fragment.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;
import com.google.android.material.chip.Chip;

public class InvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value here marks the binding as
   * already released.
   */
  private InvoiceFragment target;

  /**
   * Each of these View fields keeps a view that was given a click listener so unbind can remove
   * that listener; the fragment's own chip fields are nulled separately.
   */
  private View cashChipView;

  private View nequiChipView;

  private View daviplataChipView;

  private View zeroChipView;

  private View fiveHundredChipView;

  private View thousandChipView;

  private View twoThousandChipView;

  private View copyAccountTextviewView;

  /**
   * Each required lookup throws with the quoted field description if the id is missing from
   * source, and the AsType and castView calls also throw if the view has another type, so the
   * layout must contain every one of these ids.
   */
  @UiThread
  public InvoiceFragment_ViewBinding(final InvoiceFragment target, View source) {
    this.target = target;

    target.textviewDialog = Utils.findRequiredViewAsType(source, R.id.textview_dialog, "field 'textviewDialog'", TextView.class);
    target.precostTextview = Utils.findRequiredViewAsType(source, R.id.precost_textview, "field 'precostTextview'", TextView.class);
    target.costTextView = Utils.findRequiredViewAsType(source, R.id.cost_textview, "field 'costTextView'", TextView.class);
    target.couponTextview = Utils.findRequiredViewAsType(source, R.id.coupon_textview, "field 'couponTextview'", TextView.class);
    target.couponLinearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout_coupon, "field 'couponLinearlayout'", LinearLayout.class);
    View view;
    // The chip is found as a plain View first so that one reference can be cast into the
    // fragment's Chip field and also be given the click listener.
    view = Utils.findRequiredView(source, R.id.cash_chip, "field 'cashChip' and method 'onViewClicked'");
    target.cashChip = Utils.castView(view, R.id.cash_chip, "field 'cashChip'", Chip.class);
    cashChipView = view;
    // The debouncing listener ignores a repeat click that arrives while the previous one is still
    // being handled, then forwards the clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven chips and the copy-account view call this same handler, so onViewClicked has
        // to tell them apart from the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nequi_chip, "field 'nequiChip' and method 'onViewClicked'");
    target.nequiChip = Utils.castView(view, R.id.nequi_chip, "field 'nequiChip'", Chip.class);
    nequiChipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daviplata_chip, "field 'daviplataChip' and method 'onViewClicked'");
    target.daviplataChip = Utils.castView(view, R.id.daviplata_chip, "field 'daviplataChip'", Chip.class);
    daviplataChipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zero_chip, "field 'zeroChip' and method 'onViewClicked'");
    target.zeroChip = Utils.castView(view, R.id.zero_chip, "field 'zeroChip'", Chip.class);
    zeroChipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fivehundred_chip, "field 'fiveHundredChip' and method 'onViewClicked'");
    target.fiveHundredChip = Utils.castView(view, R.id.fivehundred_chip, "field 'fiveHundredChip'", Chip.class);
    fiveHundredChipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thousand_chip, "field 'thousandChip' and method 'onViewClicked'");
    target.thousandChip = Utils.castView(view, R.id.thousand_chip, "field 'thousandChip'", Chip.class);
    thousandChipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twothousand_chip, "field 'twoThousandChip' and method 'onViewClicked'");
    target.twoThousandChip = Utils.castView(view, R.id.twothousand_chip, "field 'twoThousandChip'", Chip.class);
    twoThousandChipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paymentInstructions = Utils.findRequiredViewAsType(source, R.id.payment_instructions, "field 'paymentInstructions'", LinearLayout.class);
    target.accountTextview = Utils.findRequiredViewAsType(source, R.id.account_textview, "field 'accountTextview'", TextView.class);
    target.moreInstructionsTextview = Utils.findRequiredViewAsType(source, R.id.more_instructions_textview, "field 'moreInstructionsTextview'", TextView.class);
    // This text view is bound only for clicks and the fragment has no field for it, so unbind
    // clears just its listener.
    view = Utils.findRequiredView(source, R.id.copyaccount_textview, "method 'onViewClicked'");
    copyAccountTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the fields and
   * listeners would stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes a second unbind hit the null check and
    // throw, instead of calling methods on views that are already null.
    this.target = null;

    // After these assignments the fragment must not use any bound view, because every field is
    // null until a new binding is made.
    target.textviewDialog = null;
    target.precostTextview = null;
    target.costTextView = null;
    target.couponTextview = null;
    target.couponLinearlayout = null;
    target.cashChip = null;
    target.nequiChip = null;
    target.daviplataChip = null;
    target.zeroChip = null;
    target.fiveHundredChip = null;
    target.thousandChip = null;
    target.twoThousandChip = null;
    target.paymentInstructions = null;
    target.accountTextview = null;
    target.moreInstructionsTextview = null;

    // Removing each listener drops the views' hold on the anonymous listeners, which capture the
    // fragment.
    cashChipView.setOnClickListener(null);
    cashChipView = null;
    nequiChipView.setOnClickListener(null);
    nequiChipView = null;
    daviplataChipView.setOnClickListener(null);
    daviplataChipView = null;
    zeroChipView.setOnClickListener(null);
    zeroChipView = null;
    fiveHundredChipView.setOnClickListener(null);
    fiveHundredChipView = null;
    thousandChipView.setOnClickListener(null);
    thousandChipView = null;
    twoThousandChipView.setOnClickListener(null);
    twoThousandChipView = null;
    copyAccountTextviewView.setOnClickListener(null);
    copyAccountTextviewView = null;
  }
}
