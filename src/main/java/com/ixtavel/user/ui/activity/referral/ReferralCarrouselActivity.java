/*
 * Builds a three-page pager from fixed drawables and strings, shows the stored referral code, and
 * routes the back, share and my-referrals buttons through one click handler. The code read once in
 * initView is the same value later put into the shared text, so both always agree. The pager
 * adapter is an inner class, so it can reach the activity's resources when each page is created.
 */
package com.ixtavel.user.ui.activity.referral;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.Walkthrough;

import java.util.ArrayList;
import java.util.List;

/**
 * How referring works, page by page, with the user's referral code to share. Opened from the
 * referral banners and the drawer; leads on to the list of the user's referrals.
 */
public class ReferralCarrouselActivity extends BaseActivity {

    /**
     * Assigned in initView. It stays null until initView has run.
     */
    public ViewPager viewPager;

    /**
     * Stored by MainActivity from the user's profile; empty until the profile has loaded once.
     */
    private String referralCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_referral_carrousel;
    }

    @Override
    public void initView() {
        // Each button passes itself to onViewClicked by method reference, and that method tells
        // them apart by view id.
        viewPager = findViewById(R.id.view_pager);
        TextView referralCodeTextview = findViewById(R.id.referral_code_textview);
        findViewById(R.id.back_button).setOnClickListener(this::onViewClicked);
        findViewById(R.id.share_button).setOnClickListener(this::onViewClicked);
        findViewById(R.id.my_referrals_button).setOnClickListener(this::onViewClicked);

        // Read only here. A code stored while this screen is open shows up in neither the label
        // nor the share text until the activity is created again. With nothing stored, both are
        // blank.
        referralCode = SharedHelper.getKey(this, "referralCode", "");
        referralCodeTextview.setText(referralCode);

        // List order is page order.
        List<Walkthrough> pages = new ArrayList<>();
        pages.add(new Walkthrough(R.drawable.referral_share_img, getString(R.string.referral_page1_title), getString(R.string.referral_page1_description)));
        pages.add(new Walkthrough(R.drawable.referral_ride_img, getString(R.string.referral_page2_title), getString(R.string.referral_page2_description)));
        pages.add(new Walkthrough(R.drawable.referral_reward_img, getString(R.string.referral_page3_title), getString(R.string.referral_page3_description)));
        viewPager.setAdapter(new ReferralPagerAdapter(pages));
        // Opens on the first page, matching the first Walkthrough added above.
        viewPager.setCurrentItem(0);
    }

    /**
     * Ids not listed below are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.share_button:
                // Shared as plain text; the chooser has no title.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                // referral_share_text is a format string, and referralCode fills its single
                // argument.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.referral_share_text, referralCode));
                sharingIntent.setType("text/plain");
                startActivity(Intent.createChooser(sharingIntent, null));
                break;
            case R.id.my_referrals_button:
                // This screen stays in the back stack, so going back from the referrals list
                // returns here.
                startActivity(new Intent(this, ReferralActivity.class));
                break;
        }
    }

    /**
     * The non-static inner class lets instantiateItem call the activity's getResources.
     */
    public class ReferralPagerAdapter extends PagerAdapter {
        /**
         * The list passed in is held as is, so getCount and instantiateItem read the caller's list
         * directly.
         */
        public List<Walkthrough> walkthroughs;

        public ReferralPagerAdapter(List<Walkthrough> walkthroughs) {
            this.walkthroughs = walkthroughs;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching; the page is added to the container here.
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.pager_item3, container, false);
            // ViewPager only asks for positions from 0 to getCount() - 1, so this lookup stays in
            // range.
            Walkthrough walkthrough = walkthroughs.get(position);

            TextView title = itemView.findViewById(R.id.title);
            TextView description = itemView.findViewById(R.id.description);
            ImageView image = itemView.findViewById(R.id.imageview_item);
            title.setText(walkthrough.title);
            description.setText(walkthrough.description);
            // The drawable resource id is resolved with no theme.
            image.setImageDrawable(ResourcesCompat.getDrawable(getResources(), walkthrough.drawable, null));

            container.addView(itemView);
            // The page view is its own key. isViewFromObject and destroyItem rely on that
            // identity.
            return itemView;
        }

        @Override
        public int getCount() {
            return walkthroughs.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // This works only because instantiateItem returns the view itself as the key.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key is the page view, so the cast always matches what instantiateItem returned.
            container.removeView((View) object);
        }
    }
}
