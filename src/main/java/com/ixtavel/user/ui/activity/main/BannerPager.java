/*
 * Shows server-supplied banners in a horizontally paging view that advances on its own. init
 * builds the ViewPager and an empty adapter, and setBanners replaces the data and starts a
 * Handler-driven rotation loop. startAnimation posts itself again until stop clears the running
 * flag. Every scroll event records a timestamp, and the loop uses it so a page the user just moved
 * to is not skipped early. Banner clicks are passed to the OnBannerClick given with the data.
 */
package com.ixtavel.user.ui.activity.main;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.TextBuilderUtils;

import com.bumptech.glide.Glide;
import com.ixtavel.user.R;
import com.ixtavel.user.common.OnClickListenerUtil;
import com.ixtavel.user.data.network.model.DataBannerObj;

import java.util.ArrayList;
import java.util.Date;

public class BannerPager extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private MyPagerAdapter adapter;
    /**
     * Set on every scroll callback, whether the user or the rotation loop moved the page, and read
     * by startAnimation. It starts at 0.
     */
    private long lastPageChangedTime;
    private OnBannerClick onBannerClick;
    private boolean running;
    /**
     * Created on the thread that builds the view, so posted rotation steps run there too.
     */
    private final Handler handler = new Handler();
    private ViewPager viewPager;

    public interface OnBannerClick {
        void onActionButtonClick(DataBannerObj bannerObj);

        void onCloseButtonClick(DataBannerObj bannerObj);
    }

    public BannerPager(Context context) {
        super(context);
        init();
    }

    public BannerPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public BannerPager(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        init();
    }

    private void init() {
        this.viewPager = new ViewPager(getContext());
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the
        // page content.
        LayoutParams lp = new LayoutParams(-1, -2);
        addView(this.viewPager, lp);
        this.adapter = new MyPagerAdapter(getContext(), new ArrayList());
        this.viewPager.setAdapter(this.adapter);
        this.viewPager.setCurrentItem(0);
        this.viewPager.addOnPageChangeListener(this);
        // With clipping off, the 10 px side padding leaves the edges of the neighbouring pages
        // visible, and a 20 px gap separates pages.
        this.viewPager.setClipToPadding(false);
        this.viewPager.setPadding(10, 0, 10, 0);
        this.viewPager.setPageMargin(20);
    }

    private void start() {
        // The flag keeps repeated setBanners calls from starting a second posting chain; after
        // stop it is false, so a later setBanners starts again.
        if (!this.running) {
            this.running = true;
            // The first check runs 3 s after start. Because lastPageChangedTime is still 0 unless
            // a scroll has already been seen, that first check usually advances the page straight
            // away.
            this.handler.postDelayed(() -> startAnimation(), 3000);
        }
    }

    private void startAnimation() {
        if (this.running) {
            // Zero or one banner has nothing to rotate to, so the loop ends itself; a later
            // setBanners can restart it.
            if (this.adapter.getCount() <= 1) {
                stop();
                return;
            }
            long currentTime = new Date().getTime();
            long wait = (long) 5000;
            long timeOnCurrentPage = currentTime - this.lastPageChangedTime;
            // The threshold is 4500 ms (9/10 of 5000). A page shown at least that long is advanced
            // and the next check comes a full 5 s later. Otherwise the remaining time is waited
            // out instead: for example, a scroll 1200 ms ago gives a next check after 3800 ms.
            if (timeOnCurrentPage > (wait / 10) * 9) {
                int indexToScroll = this.viewPager.getCurrentItem() + 1;
                // Stepping past the last page wraps back to the first, e.g. from index 2 of 3
                // banners to 0.
                if (indexToScroll > this.adapter.getCount() - 1) {
                    indexToScroll = 0;
                }
                this.viewPager.setCurrentItem(indexToScroll, true);
            } else {
                wait -= timeOnCurrentPage;
            }
            this.handler.postDelayed(() -> startAnimation(), wait);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        this.lastPageChangedTime = new Date().getTime();
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * The listener is stored before the data changes, so pages instantiated for the new list
     * already report to it.
     */
    public void setBanners(ArrayList<DataBannerObj> banners, OnBannerClick onBannerClick) {
        this.onBannerClick = onBannerClick;
        this.adapter.setBanners(banners);
        start();
    }

    /**
     * Clears the flag and removes any already posted callback.
     */
    public void stop() {
        this.running = false;
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds one page view per banner. Pages hold no state of their own; the click handlers read
     * the current list when clicked.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private ArrayList<DataBannerObj> banners;
        private Context context;

        public MyPagerAdapter(Context context, ArrayList<DataBannerObj> banners) {
            this.banners = banners;
            this.context = context;
        }

        public void setBanners(ArrayList<DataBannerObj> banners) {
            // A null list becomes an empty one, so getCount and the rotation check never see null.
            this.banners = banners == null ? new ArrayList() : banners;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and rebuild every page after
            // notifyDataSetChanged, so replaced banner content always shows.
            return POSITION_NONE;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = TextBuilderUtils.inflateView(container, R.layout.banner_universal, container, false);
            DataBannerObj banner = this.banners.get(position);
            Button actionButton = (AppCompatButton) view.findViewById(R.id.action_button);
            ImageView closeButton = (ImageView) view.findViewById(R.id.close_image_view);
            TextView title = (TextView) view.findViewById(R.id.title_textview);
            TextView description = (TextView) view.findViewById(R.id.desc_textview);
            ImageView imageLeft = (ImageView) view.findViewById(R.id.imageview_left);
            ImageView imageRight = (ImageView) view.findViewById(R.id.imageview_right);
            ImageView imageTop = (ImageView) view.findViewById(R.id.imageview_top);
            ImageView imageBottom = (ImageView) view.findViewById(R.id.imageview_bottom);
            ImageView imageBackground = (ImageView) view.findViewById(R.id.imageview_background);
            ImageView imageView = null;
            title.setText(banner.getTitle());
            description.setText(banner.getDescription());
            // The value 8 is View.GONE: the action button is hidden when the banner has no
            // non-empty link.
            int i = 0;
            boolean showButton = banner.getLink() != null && !banner.getLink().isEmpty();
            if (!showButton) {
                i = 8;
            }
            actionButton.setVisibility(i);
            // Only the four side and top/bottom images are reset here; the background image keeps
            // the visibility set in the layout unless IMAGE_BACKGROUND selects it.
            imageLeft.setVisibility(View.GONE);
            imageRight.setVisibility(View.GONE);
            imageTop.setVisibility(View.GONE);
            imageBottom.setVisibility(View.GONE);
            String layout = banner.getLayout();
            // A null layout is mapped to an empty string so the switch does not throw. Like any
            // unrecognised value, it then leaves imageView null and no image is loaded.
            switch (layout == null ? "" : layout) {
                case "IMAGE_LEFT":
                    imageView = imageLeft;
                    break;
                case "IMAGE_RIGHT":
                    imageView = imageRight;
                    break;
                case "IMAGE_TOP":
                    imageView = imageTop;
                    break;
                case "IMAGE_BOTTOM":
                    imageView = imageBottom;
                    break;
                case "IMAGE_BACKGROUND":
                    imageView = imageBackground;
                    break;
            }
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(this.context).load(banner.getAttachment()).into(imageView);
            }
            // Clicks are ignored while OnClickListenerUtil reports clicks as disabled or no
            // listener is set.
            actionButton.setOnClickListener(view1 -> {
                if (OnClickListenerUtil.isEnabled() && onBannerClick != null) {
                    onBannerClick.onActionButtonClick(this.banners.get(position));
                }
            });
            // The layout may lack a close view, so the listener is attached only when one was
            // found.
            if (closeButton != null) {
                closeButton.setOnClickListener(view12 -> {
                    if (OnClickListenerUtil.isEnabled() && onBannerClick != null) {
                        onBannerClick.onCloseButtonClick(this.banners.get(position));
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so a simple identity check
            // is enough.
            return view == object;
        }

        @Override
        public int getCount() {
            return this.banners.size();
        }
    }
}
