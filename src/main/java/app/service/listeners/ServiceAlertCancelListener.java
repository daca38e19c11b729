/*
 * Cancels the given alert dialog on click, so its cancel listener runs before it closes.
 */
package app.service.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class ServiceAlertCancelListener implements View.OnClickListener {

	public final AlertDialog dialog;

	public ServiceAlertCancelListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.cancel();
	}
}
