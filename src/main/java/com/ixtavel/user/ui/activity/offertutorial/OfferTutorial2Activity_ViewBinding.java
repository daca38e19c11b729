/*
 * Binds OfferTutorial2Activity's views by id and wires the omit text, both accept buttons and the
 * front frame to its onViewClicked. The constructor assigns the activity's fields and listeners.
 * unbind reverses both and may be called only once.
 */
package com.ixtavel.user.ui.activity.offertutorial;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class OfferTutorial2Activity_ViewBinding implements Unbinder {
    private OfferTutorial2Activity target;

    private View omitTextviewView;
    private View buttonAccept1View;
    private View buttonAccept2View;
    private View framelayoutFrontView;

    @UiThread
    public OfferTutorial2Activity_ViewBinding(OfferTutorial2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfferTutorial2Activity_ViewBinding(final OfferTutorial2Activity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when an id is absent or the view has the wrong type; the quoted
        // description goes into that message.
        target.linearlayoutTimer = Utils.findRequiredViewAsType(source, R.id.linearlayout_timer, "field 'linearlayoutTimer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.omit_textview, "field 'omitTextview' and method 'onViewClicked'");
        target.omitTextview = Utils.castView(view, R.id.omit_textview, "field 'omitTextview'", TextView.class);
        // Views are kept in fields so unbind can detach their listeners later.
        omitTextviewView = view;
        // Debouncing filters rapid repeat taps before passing the clicked view on, letting
        // onViewClicked switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.omitSecondsTextview = Utils.findRequiredViewAsType(source, R.id.omit_seconds_textview, "field 'omitSecondsTextview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_accept1, "field 'buttonAccept1' and method 'onViewClicked'");
        target.buttonAccept1 = Utils.castView(view, R.id.button_accept1, "field 'buttonAccept1'", Button.class);
        buttonAccept1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The second accept button shares the same handler; the activity treats both buttons
        // identically.
        view = Utils.findRequiredView(source, R.id.button_accept2, "field 'buttonAccept2' and method 'onViewClicked'");
        target.buttonAccept2 = Utils.castView(view, R.id.button_accept2, "field 'buttonAccept2'", Button.class);
        buttonAccept2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The front frame gets only a click listener; the activity has no field for it.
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
        OfferTutorial2Activity target = this.target;
        // Nulling target before clearing makes any later unbind call throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null and must not be used.
        target.linearlayoutTimer = null;
        target.omitTextview = null;
        target.omitSecondsTextview = null;
        target.buttonAccept1 = null;
        target.buttonAccept2 = null;

        // Detaching listeners releases the anonymous classes that hold the final target reference.
        omitTextviewView.setOnClickListener(null);
        omitTextviewView = null;
        buttonAccept1View.setOnClickListener(null);
        buttonAccept1View = null;
        buttonAccept2View.setOnClickListener(null);
        buttonAccept2View = null;
        framelayoutFrontView.setOnClickListener(null);
        framelayoutFrontView = null;
    }
}
