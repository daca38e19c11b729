/*
 * Click listener that dismisses the dialog it was built with; dismiss closes it without firing any
 * cancel listener the dialog may have.
 */
package app.coupon;

import android.app.AlertDialog;
import android.view.View;

import com.ixtavel.user.ui.activity.coupon.CouponActivity;

public final class CouponDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        AlertDialog d = this.dialog;
        int flag = CouponActivity.flag;
        d.dismiss();
    }

    public CouponDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
