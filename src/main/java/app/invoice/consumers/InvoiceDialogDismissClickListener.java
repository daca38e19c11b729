/*
 * Closes the AlertDialog given at construction whenever the view it listens to is clicked.
 */
package app.invoice.consumers;

import android.app.AlertDialog;
import android.view.View;

import com.ixtavel.user.ui.fragment.invoice.InvoiceFragment;

public final class InvoiceDialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public InvoiceDialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The filter value is read but not used.
        String filter = InvoiceFragment.INVOICE_RECEIVER_FILTER;
        // The clicked view v plays no part, so any view wired to this listener closes the same
        // dialog.
        dialog.dismiss();
    }
}
