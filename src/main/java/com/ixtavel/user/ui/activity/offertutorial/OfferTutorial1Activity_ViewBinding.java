/*
 * Binds OfferTutorial1Activity's views by id and routes clicks on the omit text, update button and
 * front frame to its onViewClicked. The constructor fills the activity's fields from a root view.
 * unbind later nulls those fields and detaches every listener it set.
 */
package com.ixtavel.user.ui.activity.offertutorial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class OfferTutorial1Activity_ViewBinding implements Unbinder {
    private OfferTutorial1Activity target;

    private View omitTextviewView;
    private View updateButtonView;
    private View framelayoutFrontView;

    @UiThread
    public OfferTutorial1Activity_ViewBinding(OfferTutorial1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfferTutorial1Activity_ViewBinding(final OfferTutorial1Activity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout; the quoted text names
        // the field or method in that error.
        target.linearlayoutTimer = Utils.findRequiredViewAsType(source, R.id.linearlayout_timer, "field 'linearlayoutTimer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.omit_textview, "field 'omitTextview' and method 'onViewClicked'");
        target.omitTextview = Utils.castView(view, R.id.omit_textview, "field 'omitTextview'", TextView.class);
        omitTextviewView = view;
        // The debouncing listener drops rapid repeat clicks, then forwards the clicked view so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.omitSecondsTextview = Utils.findRequiredViewAsType(source, R.id.omit_seconds_textview, "field 'omitSecondsTextview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.update_button, "field 'updateButton' and method 'onViewClicked'");
        target.updateButton = Utils.castView(view, R.id.update_button, "field 'updateButton'", AppCompatButton.class);
        updateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached here: the front frame has no field in the activity, so only
        // the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.framelayout_front, "method 'onViewClicked'");
        framelayoutFrontView = view;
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
        OfferTutorial1Activity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearlayoutTimer = null;
        target.omitTextview = null;
        target.omitSecondsTextview = null;
        target.updateButton = null;

        // Removing the listeners drops the anonymous classes that hold references to the activity.
        omitTextviewView.setOnClickListener(null);
        omitTextviewView = null;
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
        framelayoutFrontView.setOnClickListener(null);
        framelayoutFrontView = null;
    }
}
