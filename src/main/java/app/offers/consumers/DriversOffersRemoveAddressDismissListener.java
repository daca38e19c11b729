/*
 * When this dialog closes, sends the app-wide broadcast action with removeDAddress set to true,
 * not pause_status_check, through the offers fragment's activity.
 */
package app.offers.consumers;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtavel.user.ui.fragment.offers.DriversOffersFragment;

import java.util.Objects;

public final class DriversOffersRemoveAddressDismissListener implements DialogInterface.OnDismissListener {
    public final DriversOffersFragment fragment;

    public DriversOffersRemoveAddressDismissListener(DriversOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A null fragment throws NullPointerException before any intent is built.
        Objects.requireNonNull(fragment);
        Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
        intent.putExtra("removeDAddress", true);
        // With no attached activity, the broadcast is skipped and nothing else happens.
        if (fragment.activity() != null) {
            fragment.activity().sendBroadcast(intent);
        }
    }
}
