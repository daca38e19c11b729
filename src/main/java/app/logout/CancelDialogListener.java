package app.logout;

import android.content.DialogInterface;

import com.ixtavel.user.base.BaseActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int pickOtpVerify = BaseActivity.PICK_OTP_VERIFY;
        // cancel() also runs any cancel listener set on the dialog, which dismiss() would skip.
        dialog.cancel();
    }

}
