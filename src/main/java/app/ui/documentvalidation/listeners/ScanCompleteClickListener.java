/*
 * Click listener that closes the scanner screen in four steps: hide the loading indicator, dismiss
 * the dialog, report success to the caller, and finish the activity.
 */
package app.ui.documentvalidation.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.ixtavel.user.ui.activity.document_validation.DocumentValidationScannerActivity;

public final class ScanCompleteClickListener implements View.OnClickListener {
    public final DocumentValidationScannerActivity activity;
    public final AlertDialog dialog;

    public ScanCompleteClickListener(DocumentValidationScannerActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.hideLoading();
        dialog.dismiss();
        // -1 is Activity.RESULT_OK, and it has to be set before finish() for the caller to receive
        // it.
        activity.setResult(-1, null);
        activity.finish();
    }
}
