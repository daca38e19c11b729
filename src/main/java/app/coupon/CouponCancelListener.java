/*
 * Click listener that cancels the dialog it was built with; cancel, unlike dismiss, also fires the
 * dialog's cancel listener if one is set.
 */
package app.coupon;

import android.app.AlertDialog;
import android.view.View;

import com.ixtavel.user.ui.activity.coupon.CouponActivity;

public final class CouponCancelListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public CouponCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog d = this.dialog;
        int flag = CouponActivity.flag;
        d.cancel();
    }
}
