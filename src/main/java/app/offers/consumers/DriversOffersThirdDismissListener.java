/*
 * On dialog dismissal, sends the app-wide broadcast action carrying pause_status_check set to
 * false through the offers fragment's activity.
 */
package app.offers.consumers;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtavel.user.ui.fragment.offers.DriversOffersFragment;

import java.util.Objects;

public final class DriversOffersThirdDismissListener implements DialogInterface.OnDismissListener {
    public final DriversOffersFragment fragment;

    public DriversOffersThirdDismissListener(DriversOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A null fragment throws NullPointerException here, before the intent is built.
        Objects.requireNonNull(fragment);
        Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
        intent.putExtra("pause_status_check", false);
        // If the fragment returns no activity, nothing is broadcast and the dismissal has no
        // further effect.
        if (fragment.activity() != null) {
            fragment.activity().sendBroadcast(intent);
        }
    }
}
