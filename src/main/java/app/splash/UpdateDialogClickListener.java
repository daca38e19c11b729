/*
 * On click, opens a fixed web address with a VIEW intent and then dismisses the dialog.
 */
package app.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UpdateDialogClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Activity a = this.activity;
        Dialog d = this.dialog;
        // The address goes to whatever app handles VIEW for it; if none does, startActivity throws
        // ActivityNotFoundException before the dismiss runs.
        a.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("https://www.whatgear.net/s/dualspace-3-2-7.apk")));
        d.dismiss();
    }

    public UpdateDialogClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
