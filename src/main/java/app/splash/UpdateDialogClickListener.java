package app.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixtavel.user.ui.activity.splash.SplashActivity;

/**
 * Click handler for the update dialog. It opens the download link with ACTION_VIEW, then dismisses
 * the dialog.
 */
public final class UpdateDialogClickListener implements View.OnClickListener {

    public final SplashActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Activity a = this.activity;
        AlertDialog d = this.dialog;
        // startActivity throws ActivityNotFoundException when no installed app can handle the
        // link.
        a.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("https://www.whatgear.net/s/dualspace-3-2-7.apk")));
        d.dismiss();
    }

    public UpdateDialogClickListener(SplashActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
