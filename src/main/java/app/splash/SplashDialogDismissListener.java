/*
 * Closes the Dialog it holds when the clicked view is tapped; it takes a Dialog rather than an
 * AlertDialog, so any dialog type fits.
 */
package app.splash;

import android.app.Dialog;
import android.view.View;

import com.ixtavel.user.ui.activity.splash.SplashActivity;

public final class SplashDialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        Dialog d = this.dialog;
        int flag = SplashActivity.flag;
        d.dismiss();
    }

    public SplashDialogDismissListener(Dialog d) {
        this.dialog = d;
    }
}
