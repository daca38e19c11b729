/*
 * Click handler that closes the validation flow successfully: it hides loading, dismisses the
 * dialog, then returns RESULT_OK to the caller and finishes the activity.
 */
package app.ui.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.ixtavel.user.ui.activity.register.PosValidationActivity;

public final class PosValidationFinishListener implements View.OnClickListener {

    public final PosValidationActivity activity;
    public final AlertDialog dialog;

    public PosValidationFinishListener(PosValidationActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.hideLoading();
        dialog.dismiss();
        // The result is set before finish so the calling screen receives RESULT_OK; no data Intent
        // is attached, so the caller gets only the code.
        activity.setResult(Activity.RESULT_OK, null);
        activity.finish();
    }
}
