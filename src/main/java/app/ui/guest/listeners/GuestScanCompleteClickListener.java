package app.ui.guest.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.ixtavel.user.ui.activity.guest.GuestScannerActivity;

/**
 * Click listener that closes the guest scanner screen: hide loading, dismiss the AppCompat dialog,
 * report success, then finish the activity.
 */
public final class GuestScanCompleteClickListener implements View.OnClickListener {
    public final GuestScannerActivity activity;
    public final AlertDialog dialog;

    public GuestScanCompleteClickListener(GuestScannerActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.hideLoading();
        dialog.dismiss();
        // -1 is Activity.RESULT_OK, and setting it before finish() is what lets the calling screen
        // receive it.
        activity.setResult(-1, null);
        activity.finish();
    }
}
