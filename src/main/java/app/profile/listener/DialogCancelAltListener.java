/*
 * Click handler that cancels the dialog given at construction. Unlike a dismiss, a cancel also
 * runs any cancel listener set on the dialog before closing it.
 */
package app.profile.listener;

import android.app.Dialog;
import android.view.View;

import com.ixtavel.user.ui.activity.profile.ProfileEditActivity;

public final class DialogCancelAltListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelAltListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean isRefreshProfile = ProfileEditActivity.isRefreshProfile;
        dialog.cancel();
    }
}
