/*
 * Click handler that closes the WhoRidesDialog it holds by calling its dismiss(); that is the only
 * action taken on a tap.
 */
package app.service.listeners;

import android.view.View;

import com.ixtavel.user.ui.fragment.service.WhoRidesDialog;

public final class WhoRidesDismissListener implements View.OnClickListener {
    public final WhoRidesDialog dialog;

    public WhoRidesDismissListener(WhoRidesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
