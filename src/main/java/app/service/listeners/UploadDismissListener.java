/*
 * Dismisses the upload dialog on click; because it calls dismiss, not cancel, no cancel listener
 * runs.
 */
package app.service.listeners;

import android.view.View;

import com.ixtavel.user.ui.fragment.service.UploadDialog;

public final class UploadDismissListener implements View.OnClickListener {

	public final UploadDialog uploadDialog;

	public UploadDismissListener(UploadDialog uploadDialog) {
		this.uploadDialog = uploadDialog;
	}

	@Override
	public final void onClick(View v) {
		this.uploadDialog.dismiss();
	}
}
