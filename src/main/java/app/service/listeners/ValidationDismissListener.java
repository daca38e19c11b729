/*
 * Dismisses the validation dialog when the view is clicked, without calling a cancel listener.
 */
package app.service.listeners;

import android.view.View;

import com.ixtavel.user.ui.fragment.service.ValidationDialog;

public final class ValidationDismissListener implements View.OnClickListener {

	public final ValidationDialog dialog;

	public ValidationDismissListener(ValidationDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
