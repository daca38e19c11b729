/*
 * Click listener that closes the alert dialog it was built with by calling dismiss, which runs no
 * cancel listener.
 */
package app.splash;

import android.app.AlertDialog;
import android.view.View;

import com.ixtavel.user.ui.activity.splash.SplashActivity;

public final class AlertDialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        AlertDialog d = this.dialog;
        int flag = SplashActivity.flag;
        d.dismiss();
    }

    public AlertDialogDismissListener(AlertDialog d) {
        this.dialog = d;
    }
}
