/*
 * Connects CarrouselWalletActivity to its layout: looks up the view pager and the dot row by id
 * and assigns them to the activity's fields, then routes clicks on the continue button to
 * onViewClicked. Each lookup is a required lookup. unbind clears the fields and the listener and
 * may only run once.
 */
package com.ixtavel.user.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class CarrouselWalletActivity_ViewBinding implements Unbinder {
    private CarrouselWalletActivity target;

    private View view7f0a00f8;

    @UiThread
    public CarrouselWalletActivity_ViewBinding(CarrouselWalletActivity target) {
        // Looks views up under the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarrouselWalletActivity_ViewBinding(final CarrouselWalletActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.layoutDots = Utils.findRequiredViewAsType(source, R.id.layout_dots, "field 'layoutDots'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.button_continue, "method 'onViewClicked'");
        view7f0a00f8 = view;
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
        CarrouselWalletActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.layoutDots = null;

        // Dropping the listener releases the reference it holds to the activity.
        view7f0a00f8.setOnClickListener(null);
        view7f0a00f8 = null;
    }
}
