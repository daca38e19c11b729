/*
 * Click handler that dismisses the dialog given at construction. Dismissing closes it without
 * running any cancel listener set on the dialog.
 */
package app.profile.listener;

import android.app.Dialog;
import android.view.View;

import com.ixtavel.user.ui.activity.profile.ProfileEditActivity;

public final class DialogDismissAltListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissAltListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean isRefreshProfile = ProfileEditActivity.isRefreshProfile;
        dialog.dismiss();
    }
}
