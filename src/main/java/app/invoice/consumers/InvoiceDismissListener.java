/*
 * When a dialog closes, sends the app-wide broadcast action with pause_status_check set to false
 * through the invoice fragment's activity.
 */
package app.invoice.consumers;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtavel.user.ui.fragment.invoice.InvoiceFragment;

import java.util.Objects;

public final class InvoiceDismissListener implements DialogInterface.OnDismissListener {
    public final InvoiceFragment fragment;

    public InvoiceDismissListener(InvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // With a null fragment, this throws NullPointerException before any intent is built.
        Objects.requireNonNull(fragment);
        Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
        intent.putExtra("pause_status_check", false);
        // If the fragment has no activity, nothing is sent and the dismissal ends quietly.
        if (fragment.activity() != null) {
            fragment.activity().sendBroadcast(intent);
        }
    }
}
