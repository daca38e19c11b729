/*
 * Makes a bottom-sheet dialog open fully expanded as soon as it is shown. It finds the Material
 * library's design_bottom_sheet view and sets that view's behavior to STATE_EXPANDED.
 */
package app.ratingdialog.listeners;

import android.content.DialogInterface;

import com.ixtavel.user.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RatingDialogShowListener implements DialogInterface.OnShowListener {
    /**
     * The listener keeps no state, so one shared instance can serve every dialog.
     */
    public static final RatingDialogShowListener instance = new RatingDialogShowListener();

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Only a BottomSheetDialog may be passed in. Any other dialog fails this cast.
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        BottomSheetBehavior behavior = BottomSheetBehavior.from(d.findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
