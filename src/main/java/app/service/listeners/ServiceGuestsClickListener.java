/*
 * Click handler that dismisses its dialog and starts GuestsActivity for a result owned by the
 * service fragment.
 */
package app.service.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixtavel.user.ui.activity.guest.GuestsActivity;
import com.ixtavel.user.ui.fragment.service.ServiceFragment;

public final class ServiceGuestsClickListener implements View.OnClickListener {
    public final ServiceFragment fragment;
    public final Dialog dialog;

    public ServiceGuestsClickListener(ServiceFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Started through the fragment, not the activity, so the reply is delivered to the
        // fragment's onActivityResult with request code 55.
        this.fragment.startActivityForResult(new Intent(this.fragment.getActivity(), GuestsActivity.class), 55);
    }
}
