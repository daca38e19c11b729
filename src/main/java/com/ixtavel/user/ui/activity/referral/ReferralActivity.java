/*
 * Shows the signed-in user's referrals in a tabbed list, loads each tab's entries through the
 * presenter and draws them as cards. Selecting a tab builds a query map filtered by the stored
 * user id and by a status of accepted, riding or completed, shows the loading indicator and asks
 * the presenter for referrals. The presenter answers through onSuccessList or onError, and
 * onSuccess switches to the completed tab. The inner adapter keeps one list that is replaced on
 * each load. It binds each row either as a reward card for completed referrals or as a progress
 * card that compares trips taken with trips required, and tapping a reward opens the coupon screen
 * with its promo code.
 */
package com.ixtavel.user.ui.activity.referral;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.referral.ReferralInfoClickListener;
import app.ui.referral.ReferralInfoDialogListener;
import app.ui.referral.ReferralRewardClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataReferral;
import com.ixtavel.user.data.network.model.DataReferralObj;
import com.ixtavel.user.data.network.model.Promocode;
import com.ixtavel.user.data.network.model.ReferralUserRequestPivot;
import com.ixtavel.user.ui.activity.coupon.AddCouponActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.HttpException;

public class ReferralActivity extends BaseActivity implements ReferralIView {

    /**
     * Created along with the activity and attached to it in initView; the anonymous tab listener
     * reaches it through getPresenter.
     */
    private ReferralPresenter<ReferralActivity> presenter = new ReferralPresenter<>();
    /**
     * Stays null until the first non-null list arrives; after that the same adapter is reused and
     * only its list is swapped.
     */
    private ReferalAdapter adapter;

    @BindView(R.id.referral_tabs)
    public TabLayout referralTabs;
    @BindView(R.id.referral_recyclerview)
    public RecyclerView referralRecyclerView;
    @BindView(R.id.no_referrals_textview)
    public TextView noReferralsTextview;


    @Override
    public int getLayoutId() {
        return R.layout.activity_referral;
    }

    @Override
    public void initView() {
        // Binding must run before the bound fields are used, and they are read right below.
        ButterKnife.bind(this);
        // Attached before any request so results can be delivered back to this view.
        presenter.attachView(this);

        // The id is read once into a local and reused by every tab query, so a later change to the
        // stored value is not picked up by this screen.
        String userId = SharedHelper.getKey(this, "user_id");
        referralTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HashMap<String, Object> queryMap;
                // Each tab maps to one status filter: 0 is accepted, 1 is riding and 2 is
                // completed. The first two ask the server to include the request pivot list, which
                // drives the progress shown for those rows, while the completed tab includes the
                // promo code that the reward card reads. Any other position sends no request.
                switch (tab.getPosition()) {
                    case 0:
                        queryMap = new HashMap<>();
                        queryMap.put("with[0]", "?RefereeUser");
                        queryMap.put("with[1]", "?RefereeProvider");
                        queryMap.put("with[2]", "?ReferralUserRequestPivot");
                        queryMap.put("where_referrer_id", userId);
                        queryMap.put("where_status", "accepted");
                        // Loading is shown before each request and hidden again in onSuccessList
                        // or onError.
                        showLoading();
                        getPresenter(ReferralActivity.this).referrals(queryMap);
                        break;
                    case 1:
                        queryMap = new HashMap<>();
                        queryMap.put("with[0]", "?RefereeUser");
                        queryMap.put("with[1]", "?RefereeProvider");
                        queryMap.put("with[2]", "?ReferralUserRequestPivot");
                        queryMap.put("where_referrer_id", userId);
                        queryMap.put("where_status", "riding");
                        showLoading();
                        getPresenter(ReferralActivity.this).referrals(queryMap);
                        break;
                    case 2:
                        queryMap = new HashMap<>();
                        queryMap.put("with[0]", "?RefereeUser");
                        queryMap.put("with[1]", "?RefereeProvider");
                        queryMap.put("with[2]", "?Promocode");
                        queryMap.put("where_referrer_id", userId);
                        queryMap.put("where_status", "completed");
                        showLoading();
                        getPresenter(ReferralActivity.this).referrals(queryMap);
                        break;

                }
            }

            // Only selecting a different tab reloads; tapping the current tab again does nothing.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        referralRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A fixed size lets the list skip re-measuring itself when its items change.
        referralRecyclerView.setHasFixedSize(true);
        // Loads the accepted referrals on start with the same map tab 0 builds, without going
        // through the tab listener.
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("with[0]", "?RefereeUser");
        queryMap.put("with[1]", "?RefereeProvider");
        queryMap.put("with[2]", "?ReferralUserRequestPivot");
        queryMap.put("where_referrer_id", userId);
        queryMap.put("where_status", "accepted");
        showLoading();
        presenter.referrals(queryMap);
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden on any failure, but only HTTP errors go to Crashlytics, tagged with
        // this screen's name and the URL of the failed request.
        e.printStackTrace();
        hideLoading();
        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("screen", "ReferralActivity");
            HttpException httpException = (HttpException) e;
            crashlytics.setCustomKey("url", httpException.response().raw().request().url().toString());
            crashlytics.recordException(e);
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Switching to the completed tab fires onTabSelected for position 2, which reloads that
        // list. If that tab is already selected, TabLayout reports a reselect instead, which this
        // screen ignores, so no reload happens.
        referralTabs.selectTab(referralTabs.getTabAt(2));
    }

    @Override
    public void onSuccessList(DataReferral dataReferral) {
        hideLoading();
        // A null list leaves the current rows and the empty message untouched; an empty list shows
        // the no-referrals text and still replaces the adapter's rows.
        List<DataReferralObj> list = dataReferral.getData();
        if (list != null) {
            if (list.size() > 0) {
                noReferralsTextview.setVisibility(View.GONE);
            } else {
                noReferralsTextview.setVisibility(View.VISIBLE);
            }
            // The first non-null result creates the adapter and attaches it to the list view.
            if (adapter == null) {
                adapter = new ReferalAdapter(this, list);
                referralRecyclerView.setAdapter(adapter);
            } else {
                // The notify call is needed because changeList only swaps the reference and
                // redraws nothing.
                adapter.changeList(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds each referral to a card, using the outer activity for resources, strings and the Glide
     * context.
     */
    public class ReferalAdapter extends RecyclerView.Adapter<ReferalAdapter.ReferralViewHolder> {
        /**
         * Exposes the enclosing activity instance to code that holds the adapter.
         */
        public final ReferralActivity referralActivity = ReferralActivity.this;
        private Context context;
        private List<DataReferralObj> list;

        private ReferalAdapter(Context context, List<DataReferralObj> list) {
            this.context = context;
            this.list = list;
        }

        /**
         * Replaces the list without notifying anyone; callers must notify the adapter afterwards,
         * as onSuccessList does.
         */
        public void changeList(List<DataReferralObj> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ReferralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_referral, parent, false);
            return new ReferralViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull ReferralViewHolder holder, int position) {
            // A null entry skips all per-row state and only gets the progress drawable and info
            // listeners set at the end.
            DataReferralObj referral = list.get(position);
            if (referral != null) {
                //first assign some common details
                Glide.with(activity()).clear(holder.profileImageView);
                holder.profileImageView.setImageResource(R.drawable.user);
                holder.referralNameTextview.setText("");
                holder.referralTypeTextview.setText("");
                if (referral.getRefereeType().equalsIgnoreCase("user")) {
                    if (referral.getRefereeUser() != null) {
                        // The name is the first and last name joined by a space; String.format
                        // prints a null part as the word null.
                        String name = String.format("%s %s", referral.getRefereeUser().getFirstName(), referral.getRefereeUser().getLastName());
                        // The placeholder and the error image are both the default user picture,
                        // and dontAnimate stops a fade-in on reused rows.
                        Glide.with(activity()).load(referral.getRefereeUser().getPicture()).apply(RequestOptions.placeholderOf(R.drawable.user).dontAnimate().error(R.drawable.user)).into(holder.profileImageView);
                        holder.referralNameTextview.setText(name);
                        holder.referralTypeTextview.setText(getString(R.string.user));
                    }
                } else if (referral.getRefereeType().equalsIgnoreCase("provider")) {
                    if (referral.getRefereeProvider() != null) {
                        String name = String.format("%s %s", referral.getRefereeProvider().getFirstName(), referral.getRefereeProvider().getLastName());
                        Glide.with(activity()).load(referral.getRefereeProvider().getPicture()).apply(RequestOptions.placeholderOf(R.drawable.user).dontAnimate().error(R.drawable.user)).into(holder.profileImageView);
                        holder.referralNameTextview.setText(name);
                        // Providers are labelled with the ambassador string.
                        holder.referralTypeTextview.setText(getString(R.string.ambassador));
                    }
                }
                // Completed referrals become reward cards with white text on the gradient
                // background; every other status becomes a progress card on white.
                if (referral.getStatus().equalsIgnoreCase("completed")) {
                    // this is for Reward
                    holder.claimLayout.setVisibility(View.GONE);
                    holder.rewardLayout.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.rewardCardView.setVisibility(View.VISIBLE);
                    //colors
                    holder.referralTypeTextview.setTextColor(getResources().getColor(R.color.white));
                    holder.referralNameTextview.setTextColor(getResources().getColor(R.color.white));
                    holder.completionTextview.setTextColor(getResources().getColor(R.color.white));
                    holder.cardContentLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradient_new, null));
                    if (referral.getPromocode() != null) {
                        Promocode promocode = referral.getPromocode();
                        String type = promocode.getDiscountType();
                        Integer amount = promocode.getDiscount();
                        // Amount discounts use German grouping, so 1234 shows as $1.234; percent
                        // discounts use the device locale, so 15 shows as 15%. Any other type
                        // leaves the coupon text unchanged.
                        if (type.equalsIgnoreCase("amount")) {
                            String mAmount = String.format(Locale.GERMAN, "$%,d", amount);
                            holder.couponTextview.setText(getString(R.string.you_won_, mAmount));
                        } else if (type.equalsIgnoreCase("percent")) {
                            String mAmount = String.format(Locale.getDefault(), "%,d%%", amount);
                            holder.couponTextview.setText(getString(R.string.you_won_, mAmount));
                        }
                        if (referral.getPromocode().getCreatedAt() != null) {
                            // The creation time is read as UTC, with milliseconds and a literal Z,
                            // and then shown as day, short month and year in the device time zone.
                            // If parsing fails, the date text is set empty.
                            SimpleDateFormat dateFormatInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                            SimpleDateFormat dateFormatOutput = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                            dateFormatInput.setTimeZone(TimeZone.getTimeZone("UTC"));
                            dateFormatOutput.setTimeZone(TimeZone.getDefault());
                            String temp = "";
                            try {
                                Date date = dateFormatInput.parse(referral.getPromocode().getCreatedAt());
                                temp = dateFormatOutput.format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            holder.dateTextview.setText(temp);
                        }
                    }
                    // A completed referral shows the required count on both sides, so 5 required
                    // reads as 5/5 whatever the pivot count is.
                    String space = String.format(Locale.getDefault(), "%d/%d", referral.getReferrerRidesRequired(), referral.getReferrerRidesRequired());
                    String spaceName = getString(R.string._trips, space);
                    holder.completionTextview.setText(spaceName);

                } else {
                    // this is for accepted/riding
                    holder.claimLayout.setVisibility(View.VISIBLE);
                    // Every field the progress branches touch is first reset to the linked state,
                    // because a recycled row may still carry the layout, colours, texts or click
                    // listener of another state.
                    holder.rewardLayout.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.rewardCardView.setVisibility(View.GONE);
                    //colors
                    holder.referralTypeTextview.setTextColor(getResources().getColor(R.color.new_blue));
                    holder.referralNameTextview.setTextColor(getResources().getColor(R.color.new_blue));
                    holder.completionTextview.setTextColor(getResources().getColor(R.color.darkgrey));
                    holder.cardContentLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    holder.completionTextview.setText("");
                    holder.statusButton.setText(getString(R.string.linked));
                    holder.statusButton.setTextColor(getResources().getColor(R.color.darkgrey));
                    holder.statusButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_rounded_grayfilled2, null));
                    holder.progressBar.setProgress(0);
                    holder.statusButton.setOnClickListener(null);

                    if (referral.getReferralUserRequestPivot() != null) {
                        List<ReferralUserRequestPivot> referralUserRequestPivotList = referral.getReferralUserRequestPivot();
                        // This block is skipped when the required count is zero or less, or when
                        // the pivot list is null. In those cases the row keeps the linked defaults
                        // set above, with an empty completion text and no listener.
                        if (referral.getReferrerRidesRequired() > 0) {
                            // Progress is trips taken divided by trips required. 2 of 5 gives 0.4,
                            // shown as 40 in the bar with a traveling or working label. 5 of 5, or
                            // more, gives 1 or above and offers the coupon claim, and 0 of 5 shows
                            // 0/5 as linked.
                            float percentage = (float) referralUserRequestPivotList.size() / referral.getReferrerRidesRequired();
                            if (percentage >= 1) {
                                //claim coupon
                                String space = String.format(Locale.getDefault(), "%d/%d", referral.getReferrerRidesRequired(), referral.getReferrerRidesRequired());
                                // The claim state shows required over required, for example 5/5,
                                // and fills the bar to 100.
                                holder.completionTextview.setText(getString(R.string._completed_trips, space));
                                holder.statusButton.setText(getString(R.string.claim_coupon));
                                holder.statusButton.setTextColor(getResources().getColor(R.color.white));
                                holder.statusButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.new_rounded_button, null));
                                holder.progressBar.setProgress(100);
                                // Only the claim state gets a click listener, which receives this
                                // adapter and the referral.
                                holder.statusButton.setOnClickListener(new ReferralRewardClickListener(this, referral));
                            } else if (percentage > 0) {
                                //traveling
                                String space = String.format(Locale.getDefault(), "%d/%d", referralUserRequestPivotList.size(), referral.getReferrerRidesRequired());
                                holder.completionTextview.setText(getString(R.string._completed_trips, space));
                                String statusText = "";
                                // A referee type other than user or provider leaves the button
                                // text empty.
                                if (referral.getRefereeType().equalsIgnoreCase("user")) {
                                    statusText = getString(R.string.traveling);
                                } else if (referral.getRefereeType().equalsIgnoreCase("provider")) {
                                    statusText = getString(R.string.working);
                                }
                                holder.statusButton.setText(statusText);
                                holder.statusButton.setTextColor(getResources().getColor(R.color.white));
                                holder.statusButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_rounded_darkgrayfilled, null));
                                // Math.round turns 0.6667 times 100 into 67, so 2 of 3 trips fill
                                // about two thirds of the bar.
                                holder.progressBar.setProgress(Math.round(percentage * 100));
                                holder.statusButton.setOnClickListener(null);
                            } else {
                                //linked
                                String space = String.format(Locale.getDefault(), "%d/%d", 0, referral.getReferrerRidesRequired());
                                holder.completionTextview.setText(getString(R.string._completed_trips, space));
                                holder.statusButton.setText(getString(R.string.linked));
                                holder.statusButton.setTextColor(getResources().getColor(R.color.darkgrey));
                                holder.statusButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_rounded_grayfilled2, null));
                                holder.progressBar.setProgress(0);
                                holder.statusButton.setOnClickListener(null);
                            }
                        }
                    }
                }
            }
            // These lines run for every position, including null entries. Each bind sets the
            // custom progress drawable and gives both info cards new listeners built around this
            // adapter.
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.custom_progressbar, null);
            holder.progressBar.setProgressDrawable(drawable);
            holder.infoCardView.setOnClickListener(new ReferralInfoClickListener(this));
            holder.infoCardView2.setOnClickListener(new ReferralInfoDialogListener(this));
        }

        @Override
        public int getItemCount() {
            // Reads whatever list changeList last stored, so the list passed in must not be null.
            return list.size();
        }

        /**
         * Looks up each row's views once, when the row is inflated; only the reward area is wired
         * to this holder's own click handler.
         */
        public class ReferralViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private CardView itemView;
            private LinearLayout cardContentLayout;
            private ImageView profileImageView;
            private TextView referralNameTextview;
            private TextView referralTypeTextview;
            private TextView completionTextview;
            private TextView dateTextview;
            private TextView couponTextview;
            private Button statusButton;
            private ProgressBar progressBar;
            private CardView infoCardView;
            private CardView infoCardView2;
            private CardView rewardCardView;
            private ViewFlipper viewFlipper;
            private RelativeLayout claimLayout;
            private RelativeLayout rewardLayout;

            public ReferralViewHolder(View itemView) {
                super(itemView);
                // This field shadows the base class itemView and holds the inner card found by id,
                // not the inflated root.
                this.itemView = (CardView) itemView.findViewById(R.id.item_view);
                cardContentLayout = (LinearLayout) itemView.findViewById(R.id.card_content_layout);
                profileImageView = (ImageView) itemView.findViewById(R.id.profile_imageview);
                referralNameTextview = (TextView) itemView.findViewById(R.id.referral_name_textview);
                referralTypeTextview = (TextView) itemView.findViewById(R.id.referral_type_textview);
                completionTextview = (TextView) itemView.findViewById(R.id.completion_textview);
                dateTextview = (TextView) itemView.findViewById(R.id.date_textview);
                couponTextview = (TextView) itemView.findViewById(R.id.coupon_textview);
                statusButton = (Button) itemView.findViewById(R.id.status_button);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
                infoCardView = (CardView) itemView.findViewById(R.id.info_cardview);
                infoCardView2 = (CardView) itemView.findViewById(R.id.info_cardview2);
                rewardCardView = (CardView) itemView.findViewById(R.id.reward_cardview);
                viewFlipper = (ViewFlipper) itemView.findViewById(R.id.view_flipper);
                claimLayout = (RelativeLayout) itemView.findViewById(R.id.claim_layout);
                rewardLayout = (RelativeLayout) itemView.findViewById(R.id.reward_layout);
                // Only the reward area sends clicks here; the claim button's listener is set on
                // each bind.
                rewardLayout.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The position can be NO_POSITION while the list is being updated, and the click
                // is then dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                DataReferralObj dataReferralObj = list.get(position);
                // A reward click opens the coupon screen and passes the promo code under
                // redeem_referral_coupon. If the referral, its promo code or the code string is
                // missing, nothing happens.
                if (v.getId() == R.id.reward_layout) {
                    if (dataReferralObj != null) {
                        if (dataReferralObj.getPromocode() != null) {
                            if (dataReferralObj.getPromocode().getPromoCode() != null) {
                                Intent intent = new Intent(activity(), AddCouponActivity.class);
                                intent.putExtra("redeem_referral_coupon", dataReferralObj.getPromocode().getPromoCode());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Wired through the generated binding, which wraps it in a debouncing click listener.
     */
    @OnClick(R.id.back_button)
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_button) {
            finishAfterTransition();
        }
    }


    /**
     * Static accessor the anonymous tab listener uses to reach the presenter of the activity
     * passed in.
     */
    public static ReferralPresenter getPresenter(ReferralActivity f) {
        return f.presenter;
    }

    public void showInfoDialog() {
        // Builds a new dialog on every call to show the terms layout, with no title bar and a
        // transparent window so only the layout itself is visible.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_referral_t_and_c);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
