/*
 * Click handler for one referral entry: on tap it obtains the activity's presenter through
 * ReferralActivity.getPresenter and asks it to claim that entry's reward, sending the id as a
 * string.
 */
package app.ui.referral;

import android.view.View;

import com.ixtavel.user.data.network.model.DataReferralObj;
import com.ixtavel.user.ui.activity.referral.ReferralActivity;

public final class ReferralRewardClickListener implements View.OnClickListener {

    public final ReferralActivity.ReferalAdapter adapter;
    /**
     * Fixed at construction, so each listener claims only the entry it was built with.
     */
    public final DataReferralObj referralObj;

    public ReferralRewardClickListener(ReferralActivity.ReferalAdapter adapter, DataReferralObj referralObj) {
        this.adapter = adapter;
        this.referralObj = referralObj;
    }

    @Override
    public final void onClick(View view) {
        // A null id throws NullPointerException from toString before the presenter is reached.
        ReferralActivity.getPresenter(adapter.referralActivity).putReferralReward(referralObj.getId().toString());
    }
}
