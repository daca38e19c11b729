/*
 * Click handler that cancels the dialog given at construction. Cancelling runs any cancel listener
 * registered on that dialog, then closes it.
 */
package app.profile.listener;

import android.app.Dialog;
import android.view.View;

import com.ixtavel.user.ui.activity.profile.ProfileEditActivity;

public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean isRefreshProfile = ProfileEditActivity.isRefreshProfile;
        dialog.cancel();
    }
}
