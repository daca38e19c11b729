/*
 * Click handler that opens the referral info dialog by reaching through the adapter to its owning
 * ReferralActivity; the clicked view itself is ignored.
 */
package app.ui.referral;

import android.view.View;

import com.ixtavel.user.ui.activity.referral.ReferralActivity;

public final class ReferralInfoClickListener implements View.OnClickListener {

    public final ReferralActivity.ReferalAdapter adapter;

    public ReferralInfoClickListener(ReferralActivity.ReferalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.referralActivity.showInfoDialog();
    }
}
