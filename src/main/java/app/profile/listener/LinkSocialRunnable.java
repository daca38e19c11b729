package app.profile.listener;

import com.ixtavel.user.ui.activity.profile.ProfileEditActivity;
import com.ixtavel.user.ui.activity.profile.ProfileEditActivity$1;

import java.util.HashMap;

/**
 * Posted to the UI thread because it writes to the e-mail field.
 */
public final class LinkSocialRunnable implements Runnable {
    public final ProfileEditActivity$1 callback;
    public final HashMap params;

    public LinkSocialRunnable(ProfileEditActivity$1 callback, HashMap params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void run() {
        // Linking always starts here. The e-mail fill below never overwrites text the user has
        // already typed.
        ProfileEditActivity.getProfilePresenter(this.callback.this$0).linkSocial(this.params);
        // Fill the e-mail field from the social account if it is still empty
        if (ProfileEditActivity.getSocialEmail(this.callback.this$0) != null && !ProfileEditActivity.getSocialEmail(this.callback.this$0).isEmpty() && this.callback.this$0.email.getEditableText().toString().isEmpty()) {
            ProfileEditActivity profileEditActivity = this.callback.this$0;
            profileEditActivity.email.setText(ProfileEditActivity.getSocialEmail(profileEditActivity));
        }
    }
}
