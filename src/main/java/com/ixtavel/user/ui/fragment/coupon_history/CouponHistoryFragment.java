/*
 * Loads the user's coupon history once, when the view is built, and lists it. initView attaches
 * the presenter, gives the fragment's own coupons list to the inner adapter and shows the progress
 * bar before asking the presenter for coupons; onSuccess and onError both hide the progress bar
 * again. The fragment and the adapter share that one list, so each answer changes the rows by
 * editing it in place and then notifying the adapter. The error layout shows whenever the list
 * ends up empty, whether the answer was empty, null or a failure.
 */
package com.ixtavel.user.ui.fragment.coupon_history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextBuilderUtils;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.data.network.model.Coupon;
import com.ixtavel.user.data.network.model.Promocode;

import java.util.ArrayList;
import java.util.List;

/**
 * Second tab of the passbook: every coupon the user has had, with its code, discount and status.
 */
public class CouponHistoryFragment extends BaseFragment implements CouponHistoryIView {

    public RecyclerView couponHistoryRv;
    public LinearLayout errorLayout;
    public ProgressBar progressBar;

    private CouponHistoryPresenter<CouponHistoryFragment> presenter = new CouponHistoryPresenter<>();
    /**
     * The adapter holds this same list, so onSuccess refills it in place.
     */
    public List<Coupon> coupons = new ArrayList<>();
    public CouponHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_history;
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme;
    }

    @Override
    public View initView(View view) {
        couponHistoryRv = view.findViewById(R.id.coupon_history_rv);
        errorLayout = view.findViewById(R.id.error_layout);
        progressBar = view.findViewById(R.id.progress_bar);
        presenter.attachView(this);
        adapter = new CouponHistoryAdapter(coupons);
        couponHistoryRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        couponHistoryRv.setAdapter(adapter);
        progressBar.setVisibility(View.VISIBLE);
        // The progress bar stays visible until onSuccess or onError hides it.
        presenter.coupon();
        return view;
    }

    @Override
    public void onSuccess(List<Coupon> list) {
        progressBar.setVisibility(View.GONE);
        // Clearing first makes a later answer replace the rows instead of adding to them; a null
        // list leaves the screen empty, just as an empty one does.
        coupons.clear();
        if (list != null) coupons.addAll(list);
        adapter.notifyDataSetChanged();
        errorLayout.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        // A failure keeps any coupons already shown, so the error layout appears only when there
        // are none.
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public class CouponHistoryAdapter extends RecyclerView.Adapter<CouponHistoryAdapter.MyViewHolder> {

        /**
         * Never reassigned, so the adapter keeps reading the fragment's list however often it is
         * refilled.
         */
        private final List<Coupon> list;

        private CouponHistoryAdapter(List<Coupon> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
            return new MyViewHolder(TextBuilderUtils.inflateView(container, R.layout.list_item_coupon_history, container, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            Coupon coupon = list.get(position);
            Promocode promocode = coupon.getPromocode();
            holder.status.setText(coupon.getStatus());
            holder.createdAt.setText(coupon.getCreatedAt());
            if (promocode != null) {
                holder.promocode.setText(promocode.getPromoCode());
                // "percent" discounts show as "15% off"; amounts as the plain number.
                if ("percent".equalsIgnoreCase(promocode.getDiscountType())) {
                    holder.discount.setText(getString(R.string._off, String.valueOf(promocode.getDiscount())));
                } else {
                    holder.discount.setText(String.valueOf(promocode.getDiscount()));
                }
            } else {
                // Both fields are blanked because a recycled holder would otherwise keep the
                // previous row's code and discount.
                holder.promocode.setText("");
                holder.discount.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the row's four text views once, when the holder is created, so binding only has
         * to set their text.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private final TextView promocode;
            private final TextView discount;
            private final TextView status;
            private final TextView createdAt;

            public MyViewHolder(View view) {
                super(view);
                promocode = view.findViewById(R.id.promocode);
                discount = view.findViewById(R.id.discount);
                status = view.findViewById(R.id.status);
                createdAt = view.findViewById(R.id.created_at);
            }
        }
    }
}
