/*
 * Cancels the given offer dialog on click, which also fires its cancel listener.
 */
package app.service.listeners;

import android.app.Dialog;
import android.view.View;

public final class OfferDialogCancelListener implements View.OnClickListener {

	public final Dialog dialog;

	public OfferDialogCancelListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.cancel();
	}
}
