/*
 * Connects the fields of UpcomingTripDetailActivity to views found under a root view. It also
 * sends taps on the cancel and call buttons to that activity's single onViewClicked method. The
 * constructor stores the target, looks up every required view and attaches a debouncing listener
 * to each button. It keeps those two button views so that unbind can detach the listeners. unbind
 * must run at most once: it clears the target, nulls every field and then removes both listeners.
 */
package com.ixtavel.user.ui.activity.upcoming_trip_detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpcomingTripDetailActivity_ViewBinding implements Unbinder {

    private UpcomingTripDetailActivity target;

    private View viewCancel;

    private View viewCall;

    @UiThread
    public UpcomingTripDetailActivity_ViewBinding(UpcomingTripDetailActivity target) {
        // Searches from the decor view, so the layout has to be set on the activity before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpcomingTripDetailActivity_ViewBinding(final UpcomingTripDetailActivity target, View source) {
        // Stored first; unbind tests it for null to detect a repeated call.
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, naming the field in the message.
        target.staticMap = Utils.findRequiredViewAsType(source, R.id.static_map, "field \'staticMap\'", ImageView.class);
        target.bookingId = Utils.findRequiredViewAsType(source, R.id.booking_id, "field \'bookingId\'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field \'name\'", TextView.class);
        target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field \'rating\'", RatingBar.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field \'avatar\'", CircleImageView.class);
        target.scheduleAt = Utils.findRequiredViewAsType(source, R.id.schedule_at, "field \'scheduleAt\'", TextView.class);
        target.source = Utils.findRequiredViewAsType(source, R.id.source, "field \'source\'", TextView.class);
        target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field \'destination\'", TextView.class);
        target.paymentMode = Utils.findRequiredViewAsType(source, R.id.payment_mode, "field \'paymentMode\'", TextView.class);
        // Cancel is both a field and a click source, so it is found once as a plain View, then
        // cast for the field, and kept in viewCancel for unbind.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
        viewCancel = view;
        // Both buttons call the same onViewClicked, so the activity has to tell them apart by the
        // id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The local view is reused for the call button; the cancel view is already kept in
        // viewCancel.
        view = Utils.findRequiredView(source, R.id.call, "field \'call\' and method \'onViewClicked\'");
        target.call = Utils.castView(view, R.id.call, "field \'call\'", Button.class);
        viewCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpcomingTripDetailActivity target = this.target;
        // Calling unbind again throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.staticMap = null;
        target.bookingId = null;
        target.name = null;
        target.rating = null;
        target.avatar = null;
        target.scheduleAt = null;
        target.source = null;
        target.destination = null;
        target.paymentMode = null;
        target.cancel = null;
        target.call = null;

        // The listeners refer to target, so they are removed even though the fields are already
        // null.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewCall.setOnClickListener(null);
        viewCall = null;
    }
}
