/*
 * Click handler that dismisses the dialog given at construction. It closes the dialog without the
 * cancel path, so cancel listeners are not called.
 */
package app.profile.listener;

import android.app.Dialog;
import android.view.View;

import com.ixtavel.user.ui.activity.profile.ProfileEditActivity;

public final class DialogDismissOtherListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissOtherListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean isRefreshProfile = ProfileEditActivity.isRefreshProfile;
        dialog.dismiss();
    }
}
