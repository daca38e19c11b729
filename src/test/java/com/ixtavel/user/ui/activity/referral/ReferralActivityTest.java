/*
 * Drives one signed-in user through the referral flow end to end against the in-process Backend.
 * The test seeds a referred friend with two completed requests through Account.refer. It then
 * walks Main's drawer to the carrousel, the share chooser, the referrals list with its tabs and
 * the coupon screen, checking the Backend's promocode tables between steps. Each screen is built
 * with Robolectric from the intent the previous screen's shadow recorded, and TestApp.waitFor and
 * settle let asynchronous loads finish before views are read.
 */
package com.ixtavel.user.ui.activity.referral;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtavel.backend.Account;
import com.ixtavel.backend.Backend;
import com.ixtavel.user.R;
import com.ixtavel.user.Screens;
import com.ixtavel.user.TestApp;
import com.ixtavel.user.ui.activity.coupon.AddCouponActivity;
import com.ixtavel.user.ui.activity.main.BannerReferral1Fragment;
import com.ixtavel.user.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's share item, the share intent, the referrals and a reward claimed as a coupon. */
@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest {

    @Test
    public void sharesTheCodeAndAClaimedRewardBecomesACoupon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = TestApp.backend();
        Map<String, Object> user = TestApp.signIn(app);
        Map<String, Object> friend = backend.createUser(Map.of("mobile", TestApp.mobile(), "first_name", "Luis", "last_name", "Pardo"));
        // The friend is referred with the arguments 2 and 5000. The loop below inserts exactly two
        // COMPLETED requests for the friend, and the reward checked later has a 5000 discount,
        // shown as "$5.000".
        Account.refer(backend, user.get("id"), friend.get("id"), 2, 5000);
        for (int i = 0; i < 2; i++) {
            backend.table("user_requests").insert(Map.of("user_id", friend.get("id"), "status", "COMPLETED"));
        }
        MainActivity main = TestApp.main(app).get();
        main.navShare.performClick();
        // The drawer click only records the started intent, so Robolectric builds the carrousel
        // from that intent to get real views.
        ReferralCarrouselActivity carrousel = Robolectric.buildActivity(ReferralCarrouselActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        String code = (String) user.get("referral_code");
        assertEquals(code, ((TextView) carrousel.findViewById(R.id.referral_code_textview)).getText().toString());
        carrousel.findViewById(R.id.share_button).performClick();
        // The share button starts a chooser, so the ACTION_SEND intent is the one wrapped in the
        // chooser's EXTRA_INTENT extra.
        Intent share = shadowOf(carrousel).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));

        carrousel.findViewById(R.id.my_referrals_button).performClick();
        ReferralActivity referrals = Robolectric.buildActivity(ReferralActivity.class,
                shadowOf(carrousel).getNextStartedActivity()).setup().visible().get();
        // With the first tab selected, the empty-state text becomes visible; the friend's row is
        // only looked for after tab 1 is selected.
        TestApp.waitFor(() -> referrals.noReferralsTextview.getVisibility() == View.VISIBLE);
        referrals.referralTabs.getTabAt(1).select();
        TestApp.waitFor(() -> referrals.referralRecyclerView.getAdapter().getItemCount() == 1);
        // Settling lets the recycler lay out its row, so findViewHolderForAdapterPosition(0)
        // returns a holder instead of null.
        TestApp.settle(2);
        View row = referrals.referralRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Luis Pardo", ((TextView) row.findViewById(R.id.referral_name_textview)).getText().toString());
        // Claiming from the row's status button moves the list to tab 2, where the first card must
        // show the won amount formatted as "$5.000".
        row.findViewById(R.id.status_button).performClick();
        TestApp.waitFor(() -> referrals.referralTabs.getSelectedTabPosition() == 2);
        TestApp.waitFor(() -> referrals.referralRecyclerView.findViewHolderForAdapterPosition(0) != null
                && ((TextView) referrals.referralRecyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.coupon_textview)).getText().toString().equals(app.getString(R.string.you_won_, "$5.000")));
        // The reward card opens the coupon screen with the reward's code, which the user adds, once.
        List<Map<String, Object>> coupons = backend.table("promocode_usages").where("user_id", user.get("id"));
        // No usage exists before the reward card is tapped, so the single usage counted afterwards
        // comes from that tap.
        assertEquals(0, coupons.size());
        View reward = referrals.referralRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reward_layout);
        reward.performClick();
        AddCouponActivity add = Screens.next(referrals, AddCouponActivity.class);
        TestApp.waitFor(() -> add.correctCodeLinearLayout.getVisibility() == View.VISIBLE);
        coupons = backend.table("promocode_usages").where("user_id", user.get("id"));
        assertEquals(1, coupons.size());
        Map<String, Object> promocode = backend.table("promocodes").get(coupons.get(0).get("promocode_id"));
        // Compares two pairs at once: the code in the edit text against the promocode's code, and
        // the promocode's discount against 5000.
        assertEquals(List.of(promocode.get("promo_code"), 5000), List.of(add.couponEditText.getText().toString(), promocode.get("discount")));
        // The second tap's coupon screen must reach the wrong-code layout rather than the
        // correct-code one.
        reward.performClick();
        AddCouponActivity again = Screens.next(referrals, AddCouponActivity.class);
        TestApp.waitFor(() -> again.couponWrongLinearlayout.getVisibility() == View.VISIBLE);

        // The home banner leads to the same place.
        BannerReferral1Fragment banner = new BannerReferral1Fragment();
        // commitNow attaches the banner synchronously, so getView() is ready for the click on the
        // next line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, banner).commitNow();
        banner.getView().findViewById(R.id.do_now_button).performClick();
        assertEquals(ReferralCarrouselActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
