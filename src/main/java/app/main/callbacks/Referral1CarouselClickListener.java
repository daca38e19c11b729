package app.main.callbacks;

import android.content.Intent;
import android.view.View;

import com.ixtavel.user.ui.activity.main.BannerReferral1Fragment;
import com.ixtavel.user.ui.activity.referral.ReferralCarrouselActivity;

public final class Referral1CarouselClickListener implements View.OnClickListener {

    private final BannerReferral1Fragment fragment;

    public Referral1CarouselClickListener(final BannerReferral1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Opens ReferralCarrouselActivity using getActivity() as the Intent's context.
        // The launch goes through the fragment's startActivity.
        fragment.startActivity(new Intent(fragment.getActivity(), ReferralCarrouselActivity.class));
    }
}
