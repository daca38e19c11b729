package app.ui.guest.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.ui.activity.guest.SomeoneelseActivity;

import java.util.Objects;

/**
 * Click listener that opens a fixed messaging link in whichever app handles VIEW intents, then
 * cancels the dialog it was shown from.
 */
public final class WhatsAppContactClickListener implements View.OnClickListener {
    public final SomeoneelseActivity activity;
    public final Dialog dialog;

    public WhatsAppContactClickListener(SomeoneelseActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Fails at once with NullPointerException if the listener was built without an activity.
        Objects.requireNonNull(activity);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=15550100000&text=Quiero%20saber%20m%C3%A1s%20sobre%20ExampleApp"));
        activity.activity().startActivity(intent);
        // Runs only after startActivity returns. If no app can handle the link, startActivity
        // throws ActivityNotFoundException and the dialog stays open.
        dialog.cancel();
    }
}
