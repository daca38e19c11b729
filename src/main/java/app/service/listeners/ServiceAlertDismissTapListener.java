/*
 * Closes the given alert dialog on a tap through dismiss, so a cancel listener is not invoked.
 */
package app.service.listeners;

import android.app.AlertDialog;
import android.view.View;

public final class ServiceAlertDismissTapListener implements View.OnClickListener {

	public final AlertDialog dialog;

	public ServiceAlertDismissTapListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
