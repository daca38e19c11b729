/*
 * Shows a list of ride service options as selectable cards in a RecyclerView and keeps track of
 * one selected position. The selection index is shared state: onBindViewHolder sets a default, a
 * tap on a card replaces it, and getSelectedService reads it back. When no choice exists yet, the
 * first bound row whose provider name equals "basic" (ignoring case) becomes selected. Each bind
 * styles the row as selected or unselected, formats the fare and discount state, and loads the
 * image. Binding the selected row also writes that service's capacity into a TextView owned by the
 * caller.
 */
package com.ixtavel.user.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextBuilderUtils;

import com.bumptech.glide.Glide;
import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataServiceObj;

import java.util.List;
import java.util.Locale;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.MyViewHolder> {


    /**
     * Held by reference, not copied; positions from the adapter and lastCheckedPos index straight
     * into it, and getServices hands back this same list.
     */
    private List<DataServiceObj> list;

    /**
     * -1 means nothing is selected; only onBindViewHolder (default pick) and a card tap change it.
     */
    private int lastCheckedPos = -1;
    private Context context;
    /**
     * Caller-owned view that is overwritten with the selected service's capacity whenever the
     * selected row is bound.
     */
    private TextView capacity;
    private Animation zoomIn;

    /**
     * Provide a suitable constructor (depends on the kind of dataset)
     *
     * @param list
     */
    public ServiceAdapter(Context context, List<DataServiceObj> list, TextView capacity) {
        this.context = context;
        this.list = list;
        this.capacity = capacity;
        MvpApplication.getInstance().getNumberFormat();

        // Loaded once per adapter; setFillAfter(true) makes the view keep the animation's end
        // state after it finishes.
        zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoom_in_animation);
        zoomIn.setFillAfter(true);
    }


    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    @NonNull
    public ServiceAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                          int viewType) {

        View v = TextBuilderUtils.inflateView(parent, R.layout.list_item_service, parent, false);

        return new MyViewHolder(v);
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(@NonNull ServiceAdapter.MyViewHolder holder,
                                 int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        DataServiceObj item = list.get(position);

        holder.serviceName.setText(item.getName());

        // The default pick applies only while nothing is selected, so it happens at most once and
        // never overrides a tap; the first row bound with a matching provider wins.
        if (lastCheckedPos == -1 && item.getProviderName().equalsIgnoreCase("basic")) {
            this.lastCheckedPos = position;

        }

        if (item.getEstimated_fare() != null) {
            // The fare is rounded up to a whole number, and German grouping uses dots, e.g.
            // 12345.2 becomes 12346, shown as "$12.346".
            int fareValue = (int) Math.ceil(item.getEstimated_fare());
            String price = String.format(Locale.GERMAN, "$%,d", fareValue);
            holder.price.setText(price);
        } else {
            holder.price.setText("");
        }

        if (item.getTime() != null) {
            long minuteValue = Math.round(item.getTime().doubleValue());
            String time = String.format(Locale.getDefault(), "%d min", minuteValue);
        }

        // The discount label and strike-through show only when "show_fixed_discount" is true and
        // "got_coupon" is false. The else branch has to clear the flag, because holders are
        // recycled and a row would otherwise keep another row's strike-through.
        if (!SharedHelper.getBoolKey(context, "got_coupon", false) && SharedHelper.getBoolKey(context, "show_fixed_discount", false)) {
            holder.fixedDiscount.setVisibility(View.VISIBLE);
            holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.price.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        } else {
            holder.fixedDiscount.setVisibility(View.GONE);
            holder.price.setPaintFlags(holder.price.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            holder.price.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        // This runs after the fare text is set so that "taxi_basic" rows always show the taximeter
        // label in place of any fare.
        if (item.getProviderName().equalsIgnoreCase("taxi_basic")) {
            holder.price.setText(context.getText(R.string.taximeter));
        }

        // Clearing on a null image stops a recycled holder from still showing the previous row's
        // picture.
        if (item.getImage() != null) {
            Glide.with(context).load(item.getImage()).into(holder.image);
        } else {
            Glide.with(context).clear(holder.image);
        }

        // Both branches set every styled property, text colors, indicator, elevation and
        // background, so no style from an earlier bind leaks into a recycled view.
        if (position == lastCheckedPos) {


            capacity.setText(String.valueOf(item.getCapacity()));

            holder.serviceName.setTextColor(context.getResources().getColor(R.color.white));
            holder.price.setTextColor(context.getResources().getColor(R.color.white));
            holder.fixedDiscount.setTextColor(context.getResources().getColor(R.color.white));
            holder.suggested.setTextColor(context.getResources().getColor(R.color.white));
            holder.toll.setTextColor(context.getResources().getColor(R.color.white));
            holder.selectedIndicator.setBackground(context.getResources().getDrawable(R.drawable.circle_yellow));


            holder.cardview.setCardElevation(20);
            holder.cardviewcontentlayout.setBackground(context.getResources().getDrawable(R.drawable.gradientbutton_rounded));

        } else {
            holder.serviceName.setTextColor(context.getResources().getColor(R.color.colorPrimaryText));
            holder.price.setTextColor(context.getResources().getColor(R.color.colorPrimaryText));
            holder.fixedDiscount.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
            holder.suggested.setTextColor(context.getResources().getColor(R.color.colorSecondaryText));
            holder.toll.setTextColor(context.getResources().getColor(R.color.colorSecondaryText));
            holder.selectedIndicator.setBackground(context.getResources().getDrawable(R.drawable.circle_blue));


            holder.cardview.setCardElevation(10);
            holder.cardviewcontentlayout.setBackground(context.getResources().getDrawable(R.drawable.gradientbutton_disabled));

        }

    }

    /**
     * Counts the shared list directly, so changes made through getServices only appear after the
     * adapter is notified.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns null when the list is empty or no row has been picked yet, including before any row
     * with a "basic" provider has been bound.
     */
    public DataServiceObj getSelectedService() {
        if (list.size() > 0 && lastCheckedPos != -1)
            return list.get(lastCheckedPos);
        else
            return null;
    }

    public List<DataServiceObj> getServices() {
        return list;
    }


    /**
     * Binds one card's views; its clicks update the enclosing adapter's selection.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView serviceName;
        private TextView price;
        private TextView fixedDiscount;
        private TextView suggested;
        private TextView toll;
        private ImageView image;
        private ImageView selectedIndicator;
        private LinearLayout itemView;
        private CardView cardview;
        private LinearLayout cardviewcontentlayout;

        public MyViewHolder(View v) {
            super(v);
            serviceName = v.findViewById(R.id.service_name);
            price = v.findViewById(R.id.price);
            fixedDiscount = v.findViewById(R.id.fixed_discount);
            suggested = v.findViewById(R.id.suggested_price_text);
            toll = v.findViewById(R.id.no_toll_text);
            image = v.findViewById(R.id.image);
            selectedIndicator = v.findViewById(R.id.selected_indicator);
            itemView = v.findViewById(R.id.item_view);
            cardview = v.findViewById(R.id.cardview);

            cardviewcontentlayout = v.findViewById(R.id.cardviewcontent_layout);




            // The listener is attached to the inner item_view layout, which is why onClick checks
            // for that id.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // getAdapterPosition can return -1 (NO_POSITION) while the adapter is updating, so the
            // guard below rejects negative or out-of-range positions.
            int position = getAdapterPosition();

            if (list == null
                    || list.isEmpty()
                    || position < 0
                    || list.size() <= position)
                return;

            DataServiceObj collectionItem = list.get(position);
            if (view.getId() == R.id.item_view) {
                lastCheckedPos = position;
                // Rebinding every row lets the previously selected card switch back to the
                // unselected style and refreshes the capacity text from the new selection.
                ServiceAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
