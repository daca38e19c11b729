package app.service.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.ixtavel.user.ui.fragment.service.ServiceFragment;

/**
 * Closes the alert dialog it was built with.
 */
public final class OfferServiceAlertCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public OfferServiceAlertCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // only reads the fragment's static field, so the class gets initialised
        int flag = ServiceFragment.classInitFlag;
        // cancel(), not dismiss(), so the alert's cancel listener also runs.
        this.dialog.cancel();
    }
}
