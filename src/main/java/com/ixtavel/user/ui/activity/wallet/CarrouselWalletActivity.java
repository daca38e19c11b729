/*
 * Shows a three-page swipeable intro with a row of dot indicators, then starts wallet creation
 * when the continue button is pressed. initView binds the views and calls initWalkThrough, which
 * builds the page list, hands it to the inner pager adapter and then builds one dot per page. As
 * the page changes, onPageSelected moves the highlight to the matching dot. CreateWalletActivity
 * is started with GET_WALLET_PROCESS, and this screen closes once that request comes back with
 * RESULT_OK.
 */
package com.ixtavel.user.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.network.model.Walkthrough;

import java.util.ArrayList;
import java.util.List;

public class CarrouselWalletActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    /**
     * Request code shared by the wallet screens in this package; each of them finishes on
     * RESULT_OK for it, so a success closes the whole chain in turn.
     */
    public static final int GET_WALLET_PROCESS = 2391;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.layout_dots)
    public LinearLayout layoutDots;

    /**
     * One indicator per page, indexed by page position, so onPageSelected can address the dot for
     * a page directly.
     */
    private ImageView[] dots;

    private MyViewPagerAdapter adapter;

    /**
     * Copy of the adapter's page count taken when the dots are built; onPageSelected loops over
     * this value.
     */
    private int dotsCount;

    /**
     * Rebuilds the indicator row from the adapter, so the adapter must be set first; with three
     * pages it adds three dots and highlights dots[0].
     */
    private void addBottomDots() {
        dotsCount = adapter.getCount();
        dots = new ImageView[dotsCount];

        // Returning here when there are no pages avoids reading dots[0] below; the empty array
        // still lets onPageSelected loop zero times.
        if (dotsCount == 0) return;

        // Clears earlier dots so a repeated call does not append a second set.
        layoutDots.removeAllViews();

        for (int index = 0; index < dotsCount; index++) {
            dots[index] = new ImageView(this);
            dots[index].setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_unselected));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // setMargins takes raw pixels, so the gap does not scale with screen density.
            params.setMargins(4, 4, 4, 4);

            layoutDots.addView(dots[index], params);

        }

        // Highlights the first dot to match setCurrentItem(0) in initWalkThrough.
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_selected));
    }

    /**
     * Each page pairs a drawable with a title and a description string, in the order they are
     * added to the list.
     */
    private void initWalkThrough() {
        String title1 = getString(R.string.promo_i_want_DATA);
        String description1 = getString(R.string.monetize_your_data_and_receive_payments_by_DATA);
        Walkthrough userWalkthroughFirstForm = new Walkthrough(R.drawable.cart_img, title1, description1);

        String title2 = getString(R.string.what_is_DATA);
        String description2 = getString(R.string.a_swiss_cryptocurrency_used_by_companies_to_allow_users_sell_their_data);
        Walkthrough userWalkthroughFirstForm2 = new Walkthrough(R.drawable.teltetro_img, title2, description2);


        String title3 = getString(R.string.what_is_my_data_used_for);
        String description3 = getString(R.string.its_used_to_generate_advertising_campaigns_or_market_research);
        Walkthrough userWalkthroughFirstForm3 = new Walkthrough(R.drawable.megaphone_img, title3, description3);


        List<Walkthrough> walkthroughFirstFormList = new ArrayList<>();
        walkthroughFirstFormList.add(userWalkthroughFirstForm);
        walkthroughFirstFormList.add(userWalkthroughFirstForm2);
        walkthroughFirstFormList.add(userWalkthroughFirstForm3);


        adapter = new MyViewPagerAdapter(this, walkthroughFirstFormList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // The listener is registered before the dots exist; the first selection callback only
        // comes after a page change.
        viewPager.addOnPageChangeListener(this);
        // Must follow setAdapter, because addBottomDots reads its count from the adapter.
        addBottomDots();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_carrousel_wallet;
    }

    @Override
    public void initView() {
        // Binding must happen before initWalkThrough, which uses viewPager and layoutDots.
        ButterKnife.bind(this);
        initWalkThrough();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled result leave this screen open.
        if (requestCode == GET_WALLET_PROCESS) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Clears every dot and then highlights the selected one, so exactly one dot is marked;
     * position is assumed to be below dotsCount.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_unselected));
        }

        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_selected));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.button_continue)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_continue: {
                // The result comes back to onActivityResult under GET_WALLET_PROCESS.
                startActivityForResult(new Intent(this, CreateWalletActivity.class), GET_WALLET_PROCESS);
            }
            break;
        }
    }

    /**
     * View pager adapter
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        public List<Walkthrough> walkthroughs;

        public MyViewPagerAdapter(Context context, List<Walkthrough> walkthroughs) {
            this.walkthroughs = walkthroughs;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflates without attaching, because the view is added to the container by hand
            // below, as instantiateItem must do.
            View itemView = TextBuilderUtils.inflateView(container, R.layout.pager_item3,container,false);

            Walkthrough walkthrough = walkthroughs.get(position);

            TextView walkthroughTitle = itemView.findViewById(R.id.title);
            TextView walkthroughDescription = itemView.findViewById(R.id.description);
            ImageView walkthroughImage = itemView.findViewById(R.id.imageview_item);

            walkthroughTitle.setText(walkthrough.title);
            walkthroughDescription.setText(walkthrough.description);
            walkthroughImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), walkthrough.drawable, null));

            container.addView(itemView);

            return itemView;
        }

        @Override
        public int getCount() {
            return walkthroughs.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Works because instantiateItem returns the page view itself as its key object.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added.
            View view = (View) object;
            container.removeView(view);
        }
    }
}
