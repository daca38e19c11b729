/*
 * Click handler that dismisses the dialog passed to its constructor. No cancel listener on that
 * dialog is invoked, only its dismiss handling.
 */
package app.profile.listener;

import android.app.Dialog;
import android.view.View;

import com.ixtavel.user.ui.activity.profile.ProfileEditActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean isRefreshProfile = ProfileEditActivity.isRefreshProfile;
        dialog.dismiss();
    }
}
