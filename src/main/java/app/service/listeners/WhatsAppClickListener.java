/*
 * Click handler that opens a chat link with a prefilled message in whatever app handles a view
 * intent, then cancels its dialog.
 */
package app.service.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixtavel.user.ui.fragment.service.ServiceFragment;

public final class WhatsAppClickListener implements View.OnClickListener {
    public final ServiceFragment fragment;
    public final AlertDialog dialog;

    public WhatsAppClickListener(ServiceFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // The message text is percent-encoded inside the query string, so Uri.parse keeps spaces
        // and accented characters intact.
        intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=15550100000&text=Quiero%20saber%20m%C3%A1s%20sobre%20Example"));
        this.fragment.activity().startActivity(intent);
        // Cancel runs only after startActivity returns without throwing, and it also triggers the
        // dialog's cancel listener.
        this.dialog.cancel();
    }
}
