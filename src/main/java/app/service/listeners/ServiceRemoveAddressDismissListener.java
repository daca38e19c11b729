/*
 * When the dialog is dismissed, broadcasts the app's filter action with removeDAddress set to
 * true, so receivers can clear the destination address.
 */
package app.service.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.ui.fragment.service.ServiceFragment;

public final class ServiceRemoveAddressDismissListener implements DialogInterface.OnDismissListener {

	public final ServiceFragment fragment;

	public ServiceRemoveAddressDismissListener(ServiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
		intent.putExtra("removeDAddress", true);
		// If the fragment has already left its activity, the broadcast is not sent.
		if (fragment.activity() != null) {
			fragment.activity().sendBroadcast(intent);
		}
	}
}
