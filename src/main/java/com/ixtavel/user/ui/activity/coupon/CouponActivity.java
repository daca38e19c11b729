/*
 * Lists the user's coupons in three tabs, one per status the server filters on (added, used,
 * expired), and lets the user reorder and remove added coupons. Every load goes through the
 * presenter with a query map and comes back in onSuccessList. That method builds the adapter and
 * drag helper once, then afterwards only swaps the adapter's list. A drag starts from a row's
 * handle and passes through onStartDrag to the ItemTouchHelper; the adapter, wrapped in a
 * SimpleItemTouchHelperCallback, records the last move, and its finishDrag calls onFinishDrag,
 * which sends the coupon id with its new order. Removal stores the coupon id in SharedHelper, asks
 * for confirmation in a dialog, and reloads the added list once the presenter reports success.
 */
package com.ixtavel.user.ui.activity.coupon;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.Coupon2;
import com.ixtavel.user.data.network.model.DataCouponUsageList;
import com.ixtavel.user.data.network.model.Promocode;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.HttpException;

/**
 * Acts both as the presenter's coupon view and as the drag listener for its own adapter, so list
 * loads, reorder results and drag events all land in this class.
 */
public class CouponActivity extends BaseActivity implements CouponIView,OnStartDragListener {


    @BindView(R.id.coupon_tabs)
    public TabLayout couponTabs;
    @BindView(R.id.coupon_recyclerview)
    public RecyclerView couponRecyclerView;
    @BindView(R.id.no_coupons_textview)
    public TextView noCouponsTextview;

    /**
     * Value a row's couponID keeps until onBindViewHolder copies the bound coupon's id into it.
     */
    public static final int DEFAULT_COUPON_ID = 0;

    /**
     * Created with the activity but only given this view in initView. Every request below goes
     * through it, and its results come back through the CouponIView callbacks.
     */
    private CouponPresenter<CouponActivity> presenter = new CouponPresenter<>();
    /**
     * Null until the first non-null list arrives in onSuccessList. After that the same adapter is
     * kept for all three tabs, and only its list is replaced.
     */
    private CoupAdapter adapter;
    /**
     * Built together with the adapter, so onStartDrag ignores drag requests until a list has
     * loaded.
     */
    private ItemTouchHelper touchHelper;

    /**
     * True from the moment a drag handle is pressed until the adapter's finishDrag runs.
     */
    private boolean userIsDraggingACoupon = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView() {
        // Binding must come first: until it runs, couponTabs and couponRecyclerView are null.
        ButterKnife.bind(this);
        // Attached before any request so that responses reach this activity's callbacks.
        presenter.attachView(this);
        couponTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab asks for one coupon status. Added coupons come sorted by priority
                // ascending, used and expired ones by creation time descending. Every request
                // embeds the Promocode so rows can show code, discount and dates. Reselecting the
                // current tab does nothing, so it does not reload.
                switch (tab.getPosition()) {
                    case 0:

                        HashMap<String,Object> hm = TextBuilderUtils.newTwoEntryMap("is_status", "added", "sortBy", "priority:ASC");
                        hm.put("with[]", "Promocode");
                        showLoading();
                        getPresenter(CouponActivity.this).couponsList(hm);
                        break;
                    case 1:
                        HashMap<String,Object> hm1 = TextBuilderUtils.newTwoEntryMap("is_status", "used", "sortBy", "created_at:DESC");
                        hm1.put("with[]", "Promocode");
                        showLoading();
                        getPresenter(CouponActivity.this).couponsList(hm1);
                        break;
                    case 2:
                        HashMap<String,Object> hm2 = TextBuilderUtils.newTwoEntryMap("is_status", "expired", "sortBy", "created_at:DESC");
                        hm2.put("with[]", "Promocode");
                        showLoading();
                        getPresenter(CouponActivity.this).couponsList(hm2);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        couponRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,
                false));
        // The RecyclerView's own size does not depend on its contents, so item changes do not
        // force it to be measured again.
        couponRecyclerView.setHasFixedSize(true);

        // Sends the same request as tab 0, so the added coupons appear on open without waiting for
        // any tab event.
        HashMap<String,Object> hm = new HashMap<>();
        hm.put("is_status", "added");
        hm.put("sortBy", "priority:ASC");
        hm.put("with[]", "Promocode");
        showLoading();
        presenter.couponsList(hm);
    }

    @OnClick({R.id.back_button})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.back_button) finish();
    }

    @Override
    public void onSuccess(Object o) {

        // A generic success only clears the loading indicator.
        hideLoading();
    }

    @Override
    public void onSuccessRemoved(Object o) {

        // After a removal the added list is fetched again rather than the row being deleted
        // locally, so the order and the first-row highlight follow the returned list.
        HashMap<String,Object> hm = TextBuilderUtils.newTwoEntryMap("is_status", "added", "sortBy", "priority:ASC");
        hm.put("with[]", "Promocode");
        showLoading();
        presenter.couponsList(hm);
    }

    @Override
    public void onSuccessList(DataCouponUsageList dataCouponUsageList) {
        hideLoading();
        List<Coupon2> couponList = dataCouponUsageList.getCouponList();

        // A null list leaves the screen as it was, including the empty-state text. An empty list
        // shows that text and still reaches the adapter, which clears the old rows.
        if(couponList != null) {
            if (couponList.size() > 0) {
                noCouponsTextview.setVisibility(View.GONE);
            } else {
                noCouponsTextview.setVisibility(View.VISIBLE);
            }

            // The first list creates the adapter and attaches drag support. Later lists, including
            // ones from another tab, replace the adapter's list and redraw every row; the explicit
            // notify is needed because changeList does not notify.
            if (adapter == null) {
                adapter = new CoupAdapter(this, couponList, this);
                ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
                touchHelper = new ItemTouchHelper(callback);
                touchHelper.attachToRecyclerView(couponRecyclerView);
                couponRecyclerView.setAdapter(adapter);
            } else {
                adapter.changeList(couponList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSuccessApplied(Object o) {
        Toast.makeText(this,"hey",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessReorder(Object o) {
        // Redraws every row rather than one, because onBindViewHolder highlights whichever added
        // coupon sits at position 0, and a reorder can change which coupon that is.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // Hides the indicator for every error. Only HTTP errors are also reported to Crashlytics,
        // with the screen name set as a key.
        super.onError(e);
        e.printStackTrace();
        hideLoading();
        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey("screen", "CouponActivity");
            TextBuilderUtils.reportHttpError((HttpException) e, crashlytics, "url", e);
        }
    }

    @Override
    public void onFinishDrag(Integer draggedCouponId, Integer positionInList) {

        // the order sent to the server is one higher than the list position
        int position = positionInList + 1;
        // For example, coupon 17 dropped at list index 0 is sent as orderCoupon("17", 1). With no
        // adapter, or with zero or one coupon, there is nothing to reorder and no request is made.
        if (adapter != null && adapter.getItemCount() > 1) {
            presenter.orderCoupon(draggedCouponId.toString(), position);
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // touchHelper exists only once a list has loaded; before that, the drag request is
        // dropped.
        if (touchHelper != null) {
            touchHelper.startDrag(viewHolder);
        }
    }



    /**
     * One adapter serves all three tabs. It holds the current list by reference, reorders that
     * list in place while dragging, and records the last move so finishDrag can report it.
     */
    public class CoupAdapter extends RecyclerView.Adapter<CoupAdapter.CouponViewHolder> implements ItemTouchHelperAdapter {

        /**
         * Last position and coupon id recorded by onItemMoved. Both start at 0 and are not reset
         * after a drag, so finishDrag reports whatever the most recent move left here.
         */
        public int dragPosition = 0;
        public int draggedCouponId;
        private List<Coupon2> list;
        private final Context context;
        private final OnStartDragListener mDragStartListener;

        private CoupAdapter(Context context, List<Coupon2> list,OnStartDragListener startDragListener) {
            this.context = context;
            this.list = list;
            this.mDragStartListener = startDragListener;
        }

        /**
         * Replaces the reference only; the caller must notify the adapter, as onSuccessList does.
         */
        public void changeList(List<Coupon2> newList) {
            list = newList;
        }
        /**
         * A press on the handle marks a drag in progress and starts it through the activity.
         * Returning false leaves the event unconsumed. Every touch event on the handle is logged.
         */
        public boolean onDragTouch(CouponViewHolder holder, View pView, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                userIsDraggingACoupon = true;
                mDragStartListener.onStartDrag(holder);
            }

            Log.e("SE MOVIO", motionEvent.toString());

            return false;
        }

        @Override
        public void onItemMoved(RecyclerView.ViewHolder viewHolder, int position) {
            // Casts to CouponViewHolder, so the holder must come from this adapter. The id taken
            // is whatever the last bind stored in it.
            draggedCouponId = ((CouponViewHolder) viewHolder).couponID;
            dragPosition = position;
        }

        @Override
        public void finishDrag(){
            // Hands the recorded id and position to the activity, which turns the position into
            // the server's order value, then clears the dragging flag.
            mDragStartListener.onFinishDrag(draggedCouponId,dragPosition);
            userIsDraggingACoupon = false;
        }

        @Override
        public void onItemDismiss(int position) {
            // Removes only the local row; no server request is made here.
            list.remove(position);
            notifyItemRemoved(position);
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Moves the item one step at a time so the rows in between shift by one instead of
            // trading places. For example, moving from 1 to 3 swaps (1,2) then (2,3): the old rows
            // 2 and 3 end at 1 and 2. The list changes locally at once, and the server order is
            // only sent when the drag finishes. Returning true accepts the move.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(list, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(list, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }


        @Override
        public int getItemCount() {
            return list.size();
        }

        @NonNull
        @Override
        public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = TextBuilderUtils.inflateView(viewGroup, R.layout.list_item_coupon,
                    viewGroup, false);
            return new CouponViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull final CouponViewHolder viewHolder, int i) {
            Coupon2 coup = list.get(i);
            String expiryDate = "";
            String usageDate = "";
            // A row whose coupon or Promocode is null is not bound at all.
            if (coup != null) {
                Promocode promo = coup.getPromocode();
                if (promo != null) {

                    // Stored on the holder so a drag started from this row reports this coupon's
                    // id.
                    viewHolder.couponID = coup.getId();

                    String category = promo.getDiscountType();

                    Integer price = promo.getDiscount();

                    CouponViewHolder.getCouponNameTextView(viewHolder).setText(promo.getPromoCode());

                    // Server times are parsed as UTC with milliseconds and a literal Z. The expiry
                    // is shown as day/month in the device time zone. The update time, used as the
                    // usage time, is shown as month, day and clock time in the default zone.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
                    SimpleDateFormat timeDateFormat = new SimpleDateFormat("MMM dd HH:mm", Locale.getDefault());
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    simpleDateFormat.setTimeZone(TimeZone.getDefault());

                    // Both texts are formatted only after both values parse, so one bad value
                    // leaves both empty and the row shows a blank expiry.
                    try {
                        Date convertedDate = dateFormat.parse(promo.getUpdatedAt());
                        Date expiryDateFormatted = dateFormat.parse(promo.getExpiration());
                        usageDate = timeDateFormat.format(convertedDate);
                        expiryDate = simpleDateFormat.format(expiryDateFormatted);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    CouponViewHolder.getCouponValidUntilTextView(viewHolder).setText(getString(R.string.valid_until_, expiryDate));

                    // Only the first row of the added list gets the blue background, white handle
                    // and active marker. Every other row is reset to white, which matters because
                    // holders are recycled between rows.
                    if (i == 0 && coup.getStatus().equalsIgnoreCase("added")) {

                        CouponViewHolder.getCouponView(viewHolder).setBackgroundColor(ContextCompat.getColor(context,R.color.new_blue2));
                        CouponViewHolder.getDraggableImageview(viewHolder).setColorFilter(ContextCompat.getColor(context, R.color.white),
                                PorterDuff.Mode.SRC_IN);
                        CouponViewHolder.getActiveFramelayout(viewHolder).setVisibility(View.VISIBLE);
                    } else {

                        CouponViewHolder.getCouponView(viewHolder).setBackgroundColor(ContextCompat.getColor(context,R.color.white));
                        CouponViewHolder.getDraggableImageview(viewHolder).setColorFilter(ContextCompat.getColor(context, R.color.new_blue2),
                                PorterDuff.Mode.SRC_IN);
                        CouponViewHolder.getActiveFramelayout(viewHolder).setVisibility(View.INVISIBLE);
                    }

                    // An amount of 1000 or more shows only the thousands, with the thousands label
                    // visible: 2500 becomes "$2" plus the label, while 500 stays "$500" with the
                    // label gone. A percent discount uses a grouped number and a percent sign, so
                    // 15 becomes "15%".
                    if (category.equals("amount")) {
                        boolean thousands = false;

                        if (price >= 1000) {
                            thousands = true;
                        }
                        String text = String.format(Locale.getDefault(), "$%d", price);
                        CouponViewHolder.getCouponPercentageTextView(viewHolder).setText(text);
                        if (thousands) {
                            int remainder = price % 1000;
                            Integer integer = price / 1000;
                            CouponViewHolder.getCouponPercentageTextView(viewHolder).setText(String.format(Locale.getDefault(), "$%d", integer));
                            CouponViewHolder.getThousandTextview(viewHolder).setVisibility(View.VISIBLE);
                        } else {
                            CouponViewHolder.getThousandTextview(viewHolder).setVisibility(View.GONE);
                        }
                        CouponViewHolder.getPercentageLayout(viewHolder).setBackgroundColor(getResources().getColor(R.color.pink));
                    } else if (category.equals("percent")) {

                        String t = String.format(Locale.getDefault(), "%,d%%", price);
                        CouponViewHolder.getCouponPercentageTextView(viewHolder).setText(t);
                        CouponViewHolder.getPercentageLayout(viewHolder).setBackgroundColor(getResources().getColor(R.color.colorAccent));
                        CouponViewHolder.getThousandTextview(viewHolder).setVisibility(View.GONE);
                    }

                    // Runs after the discount-type colours, so for any category other than
                    // influencer or coupon, yellow replaces the pink or accent background and the
                    // text switches to the primary text colour.
                    if(promo.getCategory().equals("influencer") || promo.getCategory().equals("coupon") ) {
                        CouponViewHolder.getCouponPercentageTextView(viewHolder).setTextColor(getResources().getColor(R.color.white));
                        CouponViewHolder.getThousandTextview(viewHolder).setTextColor(getResources().getColor(R.color.white));
                    }
                    else {
                        CouponViewHolder.getPercentageLayout(viewHolder).setBackgroundColor(getResources().getColor(R.color.yellow));
                        CouponViewHolder.getCouponPercentageTextView(viewHolder).setTextColor(getResources().getColor(R.color.colorPrimaryText));
                        CouponViewHolder.getThousandTextview(viewHolder).setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    }

                    // The id goes through SharedHelper under "to_remove" because the dialog reads
                    // it back only when the user confirms.
                    CouponViewHolder.getRemoveCouponImageview(viewHolder).setOnClickListener(view -> {

                        Integer id = coup.getId();
                        SharedHelper.putKey(context, "to_remove", id);
                        triggerRemoveCouponAlert(CouponActivity.this);
                    });

                    // Only added coupons keep the validity date, remove icon and drag handle. Used
                    // coupons show the usage time, and any other status shows the expired text in
                    // red. Hiding the handle with GONE means used and expired rows cannot start a
                    // drag.
                    if (coup.getStatus().equalsIgnoreCase("added")) {
                        CouponViewHolder.getCouponValidUntilTextView(viewHolder).setVisibility(View.VISIBLE);
                        CouponViewHolder.getRemoveCouponImageview(viewHolder).setVisibility(View.VISIBLE);
                        CouponViewHolder.getCouponDescTextView(viewHolder).setText(getString(R.string.one_trip));
                        CouponViewHolder.getCouponDescTextView(viewHolder).setTextColor(getResources().getColor(R.color.colorSecondaryText));
                        CouponViewHolder.getDraggableImageview(viewHolder).setVisibility(View.VISIBLE);
                    } else if (coup.getStatus().equalsIgnoreCase("used")) {
                        CouponViewHolder.getCouponValidUntilTextView(viewHolder).setVisibility(View.INVISIBLE);
                        CouponViewHolder.getRemoveCouponImageview(viewHolder).setVisibility(View.INVISIBLE);
                        CouponViewHolder.getCouponDescTextView(viewHolder).setText(usageDate);
                        CouponViewHolder.getCouponDescTextView(viewHolder).setTextColor(getResources().getColor(R.color.colorSecondaryText));
                        CouponViewHolder.getDraggableImageview(viewHolder).setVisibility(View.GONE);
                    } else {
                        CouponViewHolder.getCouponValidUntilTextView(viewHolder).setVisibility(View.INVISIBLE);
                        CouponViewHolder.getRemoveCouponImageview(viewHolder).setVisibility(View.INVISIBLE);
                        CouponViewHolder.getCouponDescTextView(viewHolder).setText(getString(R.string.expired));
                        CouponViewHolder.getCouponDescTextView(viewHolder).setTextColor(getResources().getColor(R.color.red));
                        CouponViewHolder.getDraggableImageview(viewHolder).setVisibility(View.GONE);
                    }


                    // Set on every bind so the listener refers to the holder that now shows this
                    // coupon.
                    CouponViewHolder.getDraggableImageview(viewHolder).setOnTouchListener(
                            (view, motionEvent) -> onDragTouch(viewHolder, view, motionEvent));

                }
            }
        }


        /**
         * Finds each row view once, when the row is inflated. The static accessors let the adapter
         * reach those views through a holder.
         */
        public class CouponViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            /**
             * Stays at DEFAULT_COUPON_ID until a coupon with a Promocode is bound to this row.
             */
            public int couponID = DEFAULT_COUPON_ID;
            private LinearLayout couponView;
            /**
             * Refers to the CardView with id item_view, not the row root that
             * RecyclerView.ViewHolder keeps under the same name.
             */
            private CardView itemView;
            private FrameLayout activeFramelayout;

            private RelativeLayout percentageLayout;
            private ImageView draggableImageview;
            private TextView couponPercentageTextView;
            private TextView couponNameTextView;
            private TextView couponValidUntilTextView;
            private TextView couponDescTextView;
            private ImageView removeCouponImageview;
            private TextView thousandTextview;

            public CouponViewHolder(@NonNull View itemView) {
                super(itemView);
                couponView = itemView.findViewById(R.id.linearlayout_coupon);
                this.itemView = itemView.findViewById(R.id.item_view);
                activeFramelayout = itemView.findViewById(R.id.framelayout_active);
                percentageLayout = itemView.findViewById(R.id.percentage_layout);
                couponPercentageTextView = itemView.findViewById(R.id.couponpercentage_textview);
                draggableImageview = itemView.findViewById(R.id.imageview_draggable);

                removeCouponImageview = itemView.findViewById(R.id.removecoupon_imageview);
                this.couponPercentageTextView = itemView.findViewById(R.id.couponpercentage_textview);
                this.couponNameTextView = itemView.findViewById(R.id.coupon_name_textview);
                this.couponValidUntilTextView = itemView.findViewById(R.id.coupon_validuntil_textview);
                this.couponDescTextView = itemView.findViewById(R.id.coupon_desc_textview);
                thousandTextview = itemView.findViewById(R.id.thousands_textview);
            }

            public static ImageView getRemoveCouponImageview(CouponViewHolder holder) {
                return holder.removeCouponImageview;
            }

            public static TextView getCouponDescTextView(CouponViewHolder holder) {
                return holder.couponDescTextView;
            }

            public static TextView getCouponNameTextView(CouponViewHolder holder) {
                return holder.couponNameTextView;
            }

            public static TextView getCouponValidUntilTextView(CouponViewHolder holder) {
                return holder.couponValidUntilTextView;
            }

            public static LinearLayout getCouponView(CouponViewHolder holder) {
                return holder.couponView;
            }

            public static ImageView getDraggableImageview(CouponViewHolder holder) {
                return holder.draggableImageview;
            }

            public static FrameLayout getActiveFramelayout(CouponViewHolder holder) {
                return holder.activeFramelayout;
            }

            public static TextView getCouponPercentageTextView(CouponViewHolder holder) {
                return holder.couponPercentageTextView;
            }

            public static TextView getThousandTextview(CouponViewHolder holder) {
                return holder.thousandTextview;
            }

            public static RelativeLayout getPercentageLayout(CouponViewHolder holder) {
                return holder.percentageLayout;
            }

            @Override
            public void onClick(View v) {
            }
        }

    }

    /**
     * Lets the anonymous tab listener reach the presenter through an explicit activity reference.
     */
    public static CouponPresenter getPresenter(CouponActivity activity) {
        return activity.presenter;
    }

    /**
     * Stores the flag and returns the value now held.
     */
    public static boolean setUserIsDraggingACoupon(CouponActivity activity, boolean value) {
        activity.userIsDraggingACoupon = value;
        return activity.userIsDraggingACoupon;
    }

    /**
     * Entry point the adapter's remove icon uses to open the confirmation dialog.
     */
    public static void triggerRemoveCouponAlert(CouponActivity activity) {
        activity.showRemoveCouponAlert();
    }

    private void showRemoveCouponAlert() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);

        View alertView = getLayoutInflater().inflate(R.layout.alert_remove_coupon_dialog, null);

        dialogBuilder.setView(alertView);

        Button removeButton = (AppCompatButton) alertView.findViewById(R.id.remove_buttton);
        Button cancelButton = (AppCompatButton) alertView.findViewById(R.id.cancel_button);
        ImageButton backButton = alertView.findViewById(R.id.back_button);

        final AlertDialog alertDialog = dialogBuilder.create();

        // Confirming closes the dialog first. It then sends the id saved by the row's remove icon
        // and deletes that key, and the presenter's success reloads the added list through
        // onSuccessRemoved.
        removeButton.setOnClickListener(view -> {

            alertDialog.dismiss();
            int couponToRemove = SharedHelper.getIntKey(this, "to_remove");
            String id = String.valueOf(couponToRemove);
            presenter.removeCoupon(id);
            SharedHelper.deleteKey(this, "to_remove");
        });

        // Cancel and back only close the dialog. The saved id stays stored until the next remove
        // icon overwrites it.
        cancelButton.setOnClickListener(view -> alertDialog.dismiss());

        backButton.setOnClickListener(view -> alertDialog.dismiss());

        alertDialog.show();
    }

}
