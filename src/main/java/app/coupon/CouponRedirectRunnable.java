/*
 * Opens the coupon list screen from the add-coupon screen and then restores the coupon field's
 * look.
 */
package app.coupon;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ixtavel.user.R;
import com.ixtavel.user.ui.activity.coupon.AddCouponActivity;
import com.ixtavel.user.ui.activity.coupon.CouponActivity;

public final class CouponRedirectRunnable implements Runnable {

    public final AddCouponActivity activity;

    @Override
    public final void run() {
        AddCouponActivity a = this.activity;
        // startActivity returns before the new screen appears, so the next two lines still restyle
        // this activity's field; passing null as the theme reads the colour without theme
        // attributes.
        a.startActivity(new Intent(a, CouponActivity.class));
        a.couponEditText.setBackground(ContextCompat.getDrawable(a, R.drawable.border_rounded_grayfilled3));
        a.couponEditText.setTextColor(ResourcesCompat.getColor(a.getResources(), R.color.colorPrimaryText, null));
    }

    public CouponRedirectRunnable(AddCouponActivity a) {
        this.activity = a;
    }
}
