/*
 * Closes the given offer dialog on click through dismiss, so no cancel listener runs.
 */
package app.service.listeners;

import android.app.Dialog;
import android.view.View;

public final class OfferDialogDismissListener implements View.OnClickListener {

	public final Dialog dialog;

	public OfferDialogDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
