/*
 * Closes the opinion banner by asking the fragment's listener to remove it on click.
 */
package app.main.callbacks;

import android.view.View;

import com.ixtavel.user.ui.activity.main.BannerOpinionFragment;

public final class OpinionFragmentCloseListener implements View.OnClickListener {

    private final BannerOpinionFragment fragment;

    public OpinionFragmentCloseListener(final BannerOpinionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The listener is checked at click time; without one the click has no effect.
        if (null != fragment.listener) {
            fragment.listener.removeOpinionFragment();
        }
    }
}
