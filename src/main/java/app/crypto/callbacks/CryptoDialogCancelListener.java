/*
 * Click handler that cancels the bottom sheet dialog it was built with, which runs the dialog's
 * cancel path rather than a plain dismiss.
 */
package app.crypto.callbacks;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CryptoDialogCancelListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public CryptoDialogCancelListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    public final void onClick(View view) {
        BottomSheetDialog bottomSheet = this.dialog;
        bottomSheet.cancel();
    }
}
