/*
 * Closes the explaining alert, then asks for camera and external storage permissions through the
 * upload dialog.
 */
package app.service.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.ixtavel.user.ui.fragment.service.UploadDialog;

public final class UploadPermissionListener implements View.OnClickListener {

	public final UploadDialog uploadDialog;
	public final AlertDialog alertDialog;

	public UploadPermissionListener(UploadDialog uploadDialog, AlertDialog alertDialog) {
		this.uploadDialog = uploadDialog;
		this.alertDialog = alertDialog;
	}

	@Override
	public final void onClick(View view) {
		// The alert is dismissed before the permission request, so it does not stay behind the
		// system prompt.
		this.alertDialog.dismiss();
		// Request code 100 identifies this request when the permission result is delivered.
		this.uploadDialog.requestPermissionsSafely(new String[]{"android.permission.CAMERA",
				"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
	}
}
