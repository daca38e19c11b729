/*
 * Opens the profile edit screen from the main activity and then dismisses the dialog that holds
 * the clicked button.
 */
package app.main.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.profile.ProfileEditActivity;

public final class ProfileEditClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final Dialog dialog;

    public ProfileEditClickListener(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The new screen is requested before dismiss(); both happen within the same click.
        activity.startActivity(new Intent(activity, ProfileEditActivity.class));
        dialog.dismiss();
    }
}
