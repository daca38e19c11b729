/*
 * Connects SearchingFragment's annotated fields to views in its layout and routes clicks on the
 * cancel view to onViewClicked. The constructor looks up each view by id and fails if a view is
 * missing or has the wrong type. unbind reverses this by clearing the fields and the click
 * listener.
 */
package com.ixtavel.user.ui.fragment.searching;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavel.user.R;

public class SearchingFragment_ViewBinding implements Unbinder {

    private SearchingFragment target;

    /**
     * Kept so unbind can detach the click listener set on it.
     */
    private View viewCancel;

    @UiThread
    public SearchingFragment_ViewBinding(final SearchingFragment target, View source) {
        this.target = target;

        View view;
        target.viewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'viewLoading'");
        target.viewLoadingTaxi = Utils.findRequiredView(source, R.id.view_loading_taxi, "field 'viewLoadingTaxi'");
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
        target.dotsLottie = Utils.findRequiredViewAsType(source, R.id.dots_lottie, "field 'dotsLottie'", LottieAnimationView.class);
        target.avatarImageview = Utils.findRequiredViewAsType(source, R.id.avatar_imageview, "field 'avatarImageview'", ImageView.class);
        target.indicatorImageview = Utils.findRequiredViewAsType(source, R.id.indicator_imageview, "field 'indicatorImageview'", ImageView.class);
        target.lookingForTextview = Utils.findRequiredViewAsType(source, R.id.looking_for_textview, "field 'lookingForTextview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        viewCancel = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap starts the cancel chain only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchingFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to views of the unbound layout.
        target.viewLoading = null;
        target.viewLoadingTaxi = null;
        target.chronometer = null;
        target.dotsLottie = null;
        target.avatarImageview = null;
        target.indicatorImageview = null;
        target.lookingForTextview = null;

        // The listener holds the fragment through target, so it is removed along with the stored
        // view.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
