/*
 * Runs on the UI thread after a social login. It asks the activity's profile presenter to link the
 * account with the given parameters, then may copy the social e-mail into the email field.
 */
package app.profile.listener;

import com.ixtavel.user.ui.activity.profile.ProfileEditActivity;

import java.util.HashMap;

public final class LinkSocialRunnable implements Runnable {
    public final ProfileEditActivity callback;
    public final HashMap params;

    public LinkSocialRunnable(ProfileEditActivity callback, HashMap params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void run() {
        ProfileEditActivity.getProfilePresenter(this.callback).linkSocial(this.params);
        // Fill the e-mail field from the social account if it is still empty
        if (ProfileEditActivity.getSocialEmail(this.callback) != null && !ProfileEditActivity.getSocialEmail(this.callback).isEmpty() && this.callback.email.getEditableText().toString().isEmpty()) {
            ProfileEditActivity profileEditActivity = this.callback;
            profileEditActivity.email.setText(ProfileEditActivity.getSocialEmail(profileEditActivity));
        }
    }
}
