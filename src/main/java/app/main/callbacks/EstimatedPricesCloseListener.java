/*
 * Closes the estimated-prices banner by asking the fragment's listener to remove it.
 */
package app.main.callbacks;

import android.view.View;

import com.ixtavel.user.ui.activity.main.BannerEstimatedPricesFragment;

public final class EstimatedPricesCloseListener implements View.OnClickListener {

    private final BannerEstimatedPricesFragment fragment;

    public EstimatedPricesCloseListener(final BannerEstimatedPricesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so while the fragment has none the click does
        // nothing.
        if (null != fragment.listener) {
            fragment.listener.removeEstimatedPricesFragment();
        }
    }
}
