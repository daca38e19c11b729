/*
 * Dismisses the given alert dialog when the view is clicked, without triggering the dialog's
 * cancel listener.
 */
package app.service.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class ServiceAlertDismissOnClickListener implements View.OnClickListener {

	public final AlertDialog dialog;

	public ServiceAlertDismissOnClickListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
