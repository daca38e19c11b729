/*
 * Shows coupons in a RecyclerView, one card each, with the coupon's status, code, expiration,
 * discount and a button whose label depends on whether the coupon has a usage record. The adapter
 * reads the caller's list directly, so changes to that list show only after a notify call. A tap
 * on the button looks up the coupon at the holder's current adapter position and hands it to the
 * ClickListener given to setClickListener, which must be set before any button can be tapped.
 */
package com.ixtavel.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.MyCoupon;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.MyViewHolder> {

    private List<MyCoupon> list;
    private Context context;
    private CouponAdapter.ClickListener clickListener;

    public CouponAdapter(Context context , List<MyCoupon> list){
        this.context = context;
        this.list = list;
        MvpApplication.getInstance().getNumberFormat();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setClickListener(CouponAdapter.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MyCoupon coupon = list.get(position);
        holder.status.setText(coupon.getStatus());
        holder.promocode.setText(coupon.getPromoCode());
        // The expiration value is appended after a fixed label and a line break, so it always
        // shows on the second line of the view.
        holder.createdAt.setText(new StringBuilder("Expiration at\n").append(coupon.getExpiration()).toString());
        // The discount text depends on the discount type, compared without regard to case:
        // "percent" fills the _off string resource with the number, and "amount" puts the stored
        // "currency" key in front of it, so "$" and 5 give "$5". Any other type leaves the view as
        // it was, so a recycled holder keeps its earlier text.
        if(coupon.getDiscountType().equalsIgnoreCase("percent")){
            holder.discount.setText(context.getString(R.string._off , coupon.getDiscount()+""));
        }else if(coupon.getDiscountType().equalsIgnoreCase("amount")){
            holder.discount.setText(SharedHelper.getKey(context , "currency")+""+coupon.getDiscount());
        }

        // A coupon with no usage record shows "Use"; any non-null record shows "Remove". Both
        // labels are on the same button, whose tap reaches ClickListener.
        if(coupon.getPromocodeusage() == null)
            holder.submit.setText("Use");
        else
            holder.submit.setText("Remove");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_coupon , parent , false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private CardView itemView;
        private TextView status;
        private TextView promocode;
        private TextView discount;
        private TextView createdAt;
        private TextView submit;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView.findViewById(R.id.item_view);
            this.status = itemView.findViewById(R.id.status);
            this.promocode = itemView.findViewById(R.id.promocode);
            this.discount = itemView.findViewById(R.id.discount);
            this.createdAt = itemView.findViewById(R.id.created_at);
            this.submit = itemView.findViewById(R.id.submit);
            this.submit.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so the coupon still matches the row after items
            // move. NO_POSITION shows up while a layout is pending or after the row was removed,
            // and the tap is then ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            MyCoupon coupon = list.get(position);
            if(v.getId() == R.id.submit){
                clickListener.click(coupon);
            }
        }
    }

    /**
     * The adapter keeps only one listener, so each call to setClickListener replaces the previous
     * one.
     */
    public interface ClickListener {

        void click(MyCoupon myCoupon);
    }
}
