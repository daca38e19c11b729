/*
 * Click handler that opens a fixed map link in whatever app handles a view intent, then cancels
 * the dialog that owns the button.
 */
package app.service.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixtavel.user.ui.fragment.service.ServiceFragment;

public final class MapLinkClickListener implements View.OnClickListener {
    public final ServiceFragment fragment;
    public final AlertDialog dialog;

    public MapLinkClickListener(ServiceFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://www.google.com/maps/d/edit?mid=EXAMPLE_MAP_ID&usp=sharing"));
        this.fragment.activity().startActivity(intent);
        // Cancel rather than dismiss, so the dialog's cancel listener also runs; this line is
        // reached only if startActivity did not throw.
        this.dialog.cancel();
    }
}
