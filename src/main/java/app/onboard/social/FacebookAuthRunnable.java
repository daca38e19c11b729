/*
 * Holds an onboarding activity and a prepared request map, and when run it hands that map to the
 * activity's presenter as a facebook social login; FacebookProfileCallback posts it to the UI
 * thread.
 */
package app.onboard.social;

import com.ixtavel.user.ui.activity.onboard.OnBoardActivity;

import java.util.HashMap;

public final class FacebookAuthRunnable implements Runnable {

    public final OnBoardActivity activity;
    public final HashMap params;

    public FacebookAuthRunnable(final OnBoardActivity activity, final HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void run() {

        final OnBoardActivity onBoardActivity = activity;
        final HashMap map = params;

        // The provider name is passed beside the map, which FacebookProfileCallback also fills
        // with the same value under the social key.
        OnBoardActivity.getPresenter(onBoardActivity).authSocial(map, "facebook");
    }
}
