/*
 * On click, clears the activity's loading state, dismisses the dialog, then tells the first
 * OfferServiceFragment found in the activity's fragment manager to run whoDialog.
 */
package app.main.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.fragment.service.OfferServiceFragment;

public final class OfferDialogClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final Dialog dialog;

    public OfferDialogClickListener(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        activity.hideLoading();
        dialog.dismiss();
        // Fragments are scanned in the order getFragments() returns; if none is an
        // OfferServiceFragment, only the loading and dialog steps take effect.
        for (Fragment offerServiceFragment : activity.getSupportFragmentManager().getFragments()) {
            if (offerServiceFragment instanceof OfferServiceFragment) {
                ((OfferServiceFragment) offerServiceFragment).whoDialog();
                break;
            }
        }
    }
}
