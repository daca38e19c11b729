/*
 * Fills the activity's view fields from the layout, routes taps on five views to the activity's
 * single onViewClicked, and undoes both in unbind. The constructor runs every lookup in order and
 * stops at the first missing or mistyped view, so the layout must already be in the window when
 * binding starts. Fields and listeners stay in place until unbind, which may run only once. After
 * it, the activity's view fields are null and the five click targets no longer call back.
 */
package com.ixtavel.user.ui.activity.past_trip_detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding for PastTripDetailActivity: it looks up each bound view, wires every click target
 * to onViewClicked, and clears both again in unbind.
 */
public class PastTripDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. A null here marks the binding as already unbound, which is what unbind
     * checks.
     */
    private PastTripDetailActivity target;

    /**
     * Each click target as found in the layout, held apart from the activity's own fields. unbind
     * nulls the activity fields first and removes listeners afterwards, so it needs these copies;
     * viewReceipt, for one, is already null on the activity before its listener is detached.
     */
    private View viewViewReceipt;
    private View viewReportButton;
    private View viewContractButton;
    private View viewCommentTextview;
    private View viewBackButton;

    /**
     * Lookups and listener calls touch views, so this must run on the main thread, after the
     * activity's layout is in its window.
     */
    @UiThread
    public PastTripDetailActivity_ViewBinding(PastTripDetailActivity target) {
        // The activity form uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The search root is passed in explicitly, so this form can search any view that holds these
     * ids; the one-argument form passes the decor view.
     */
    @UiThread
    public PastTripDetailActivity_ViewBinding(final PastTripDetailActivity target, View source) {
        this.target = target;

        // Reused for each click target: it holds the raw lookup until the listener and the held
        // copy are set.
        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type. Layout
        // and field types must stay in step.
        target.staticMap = Utils.findRequiredViewAsType(source, R.id.static_map, "field 'staticMap'", ImageView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
        target.emojiImageView = Utils.findRequiredViewAsType(source, R.id.emoji_imageview, "field 'emojiImageView'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.tripStatus = Utils.findRequiredViewAsType(source, R.id.trip_status, "field 'tripStatus'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", RatingBar.class);
        target.finishedAt = Utils.findRequiredViewAsType(source, R.id.finished_at, "field 'finishedAt'", TextView.class);
        target.finishedAtHour = Utils.findRequiredViewAsType(source, R.id.finished_at_hour, "field 'finishedAtHour'", TextView.class);
        target.bookingId = Utils.findRequiredViewAsType(source, R.id.booking_id, "field 'bookingId'", TextView.class);
        target.ratingLinearLayout = Utils.findRequiredViewAsType(source, R.id.rating_layout, "field 'ratingLinearLayout'", LinearLayout.class);
        target.paymentMethodLayout = Utils.findRequiredViewAsType(source, R.id.payment_method_layout, "field 'paymentMethodLayout'", LinearLayout.class);
        target.commentsLayout = Utils.findRequiredViewAsType(source, R.id.comments_layout, "field 'commentsLayout'", LinearLayout.class);
        target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
        target.pathImageview = Utils.findRequiredViewAsType(source, R.id.path_imageview, "field 'pathImageview'", ImageView.class);
        target.clockImageview = Utils.findRequiredViewAsType(source, R.id.clock_imageview, "field 'clockImageview'", ImageView.class);
        target.distanceTextview = Utils.findRequiredViewAsType(source, R.id.distance_textview, "field 'distanceTextview'", TextView.class);
        target.timeTextview = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextview'", TextView.class);
        target.paymentMode = Utils.findRequiredViewAsType(source, R.id.payment_mode, "field 'paymentMode'", TextView.class);
        target.payable = Utils.findRequiredViewAsType(source, R.id.payable, "field 'payable'", TextView.class);
        // The receipt button is both a field and a click target. It is found once as a plain View
        // and then cast for the field, and castView throws if the view is not a Button, before any
        // listener is attached.
        view = Utils.findRequiredView(source, R.id.view_receipt, "field 'viewReceipt' and method 'onViewClicked'");
        target.viewReceipt = Utils.castView(view, R.id.view_receipt, "field 'viewReceipt'", Button.class);
        viewViewReceipt = view;
        // Debounced listeners drop rapid repeat taps, so one double tap cannot start a screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All five click targets call this same method and pass only the tapped view, so
                // any branching in the activity must rest on that view.
                target.onViewClicked(clicked);
            }
        });
        target.lblSource = Utils.findRequiredViewAsType(source, R.id.lblSource, "field 'lblSource'", TextView.class);
        target.lblDestination = Utils.findRequiredViewAsType(source, R.id.lblDestination, "field 'lblDestination'", TextView.class);
        target.paymentModeImageView = Utils.findRequiredViewAsType(source, R.id.imageview_paymentmode, "field 'paymentModeImageView'", ImageView.class);
        target.couponTextview = Utils.findRequiredViewAsType(source, R.id.coupon_textview, "field 'couponTextview'", TextView.class);
        // Buttons bound only for clicks are kept in fields just so unbind can detach their
        // listeners.
        view = Utils.findRequiredView(source, R.id.report_button, "method 'onViewClicked'");
        viewReportButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Contract, comment and back are wired the same way as report: a lookup by id, a copy kept
        // for unbind, and a debounced forward.
        view = Utils.findRequiredView(source, R.id.contract_button, "method 'onViewClicked'");
        viewContractButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.comment_textview, "method 'onViewClicked'");
        viewCommentTextview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
        viewBackButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is cleared, so the nulling below still reaches the
        // activity.
        PastTripDetailActivity target = this.target;
        // A second unbind is an error: target is cleared on the first call, so this check catches
        // the repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second call throws at the check above instead of nulling the fields
        // again.
        this.target = null;

        // Nulling the fields keeps the binding from holding the activity's views once it is
        // unbound.
        target.staticMap = null;
        target.avatar = null;
        target.emojiImageView = null;
        target.name = null;
        target.tripStatus = null;
        target.ratingBar = null;
        target.finishedAt = null;
        target.finishedAtHour = null;
        target.bookingId = null;
        target.ratingLinearLayout = null;
        target.paymentMethodLayout = null;
        target.commentsLayout = null;
        target.carType = null;
        target.pathImageview = null;
        target.clockImageview = null;
        target.distanceTextview = null;
        target.timeTextview = null;
        target.paymentMode = null;
        target.payable = null;
        target.viewReceipt = null;
        target.lblSource = null;
        target.lblDestination = null;
        target.paymentModeImageView = null;
        target.couponTextview = null;

        // Listeners are removed so the views stop calling back into the activity.
        viewViewReceipt.setOnClickListener(null);
        // Each held copy is cleared only after its listener is removed, because the removal needs
        // the reference.
        viewViewReceipt = null;
        viewReportButton.setOnClickListener(null);
        viewReportButton = null;
        viewContractButton.setOnClickListener(null);
        viewContractButton = null;
        viewCommentTextview.setOnClickListener(null);
        viewCommentTextview = null;
        viewBackButton.setOnClickListener(null);
        viewBackButton = null;
    }
}
