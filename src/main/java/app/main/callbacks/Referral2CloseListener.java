/*
 * Closes the second referral banner by asking the fragment's listener to remove it.
 */
package app.main.callbacks;

import android.view.View;

import com.ixtavel.user.ui.activity.main.BannerReferral2Fragment;

public final class Referral2CloseListener implements View.OnClickListener {

    private final BannerReferral2Fragment fragment;

    public Referral2CloseListener(final BannerReferral2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time; a null listener makes the click a no-op.
        if (null != fragment.listener) {
            fragment.listener.removeReferral2Frament();
        }
    }
}
