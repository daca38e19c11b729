/*
 * Dialog dismiss listener that sends an app-wide broadcast carrying the boolean extra
 * removeDAddress set to true, using the fragment's activity as sender.
 */
package app.service.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtavel.user.ui.fragment.service.OfferServiceFragment;

public final class OfferServiceDismissListener implements DialogInterface.OnDismissListener {
    public final OfferServiceFragment fragment;

    public OfferServiceDismissListener(OfferServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
        intent.putExtra("removeDAddress", true);
        // activity() is checked because it can be null here; then the broadcast is skipped and
        // nothing else happens.
        if (this.fragment.activity() != null) {
            this.fragment.activity().sendBroadcast(intent);
        }
    }
}
