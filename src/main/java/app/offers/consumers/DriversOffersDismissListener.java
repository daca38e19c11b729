/*
 * When the offers dialog closes, sends the app-wide broadcast action with pause_status_check set
 * to false through the fragment's activity.
 */
package app.offers.consumers;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtavel.user.ui.fragment.offers.DriversOffersFragment;

import java.util.Objects;

public final class DriversOffersDismissListener implements DialogInterface.OnDismissListener {
    public final DriversOffersFragment fragment;

    public DriversOffersDismissListener(DriversOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // With a null fragment, this throws NullPointerException before the intent is built.
        Objects.requireNonNull(fragment);
        Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
        intent.putExtra("pause_status_check", false);
        // If the fragment has no activity, the broadcast is skipped and the dismissal ends without
        // effect.
        if (fragment.activity() != null) {
            fragment.activity().sendBroadcast(intent);
        }
    }
}
