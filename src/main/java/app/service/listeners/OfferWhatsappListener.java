/*
 * Opens a fixed WhatsApp chat link through an ACTION_VIEW intent when clicked, then cancels the
 * offer dialog that held the button.
 */
package app.service.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.ui.fragment.service.OfferServiceFragment;

public final class OfferWhatsappListener implements View.OnClickListener {

	public final OfferServiceFragment fragment;
	public final Dialog dialog;

	public OfferWhatsappListener(OfferServiceFragment fragment, Dialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=15550100123&text=Quiero%20saber%20m%C3%A1s%20sobre%20ExampleApp"));
		// The fragment's activity starts the external activity, so the fragment must be attached
		// when this click arrives.
		fragment.activity().startActivity(intent);
		// The dialog is cancelled after the intent is launched, which fires its cancel listener.
		this.dialog.cancel();
	}
}
