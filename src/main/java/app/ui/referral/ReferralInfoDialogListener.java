/*
 * Opens the referral info dialog on click through the adapter's referralActivity field; it behaves
 * the same as the info click listener and ignores which view was tapped.
 */
package app.ui.referral;

import android.view.View;

import com.ixtavel.user.ui.activity.referral.ReferralActivity;

public final class ReferralInfoDialogListener implements View.OnClickListener {

    public final ReferralActivity.ReferalAdapter adapter;

    public ReferralInfoDialogListener(ReferralActivity.ReferalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.referralActivity.showInfoDialog();
    }
}
