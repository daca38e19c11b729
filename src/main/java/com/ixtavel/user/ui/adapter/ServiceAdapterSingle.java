package com.ixtavel.user.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextBuilderUtils;

import com.bumptech.glide.Glide;
import com.ixtavel.user.R;
import com.ixtavel.user.data.network.model.Service;

import java.util.List;
import java.util.Locale;

/**
 * Lists the car types of the outstation and rental screens (php services) as cards and keeps one
 * of them selected; the first card is selected until the rider taps another.
 */
public class ServiceAdapterSingle extends RecyclerView.Adapter<ServiceAdapterSingle.MyViewHolder> {

    private List<Service> list;

    /**
     * Index into list of the selected row, or -1 while the list is empty.
     */
    private int lastCheckedPos;
    private Context context;

    public ServiceAdapterSingle(Context context, List<Service> list) {
        this.context = context;
        this.list = list;
        this.lastCheckedPos = list.isEmpty() ? -1 : 0;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = TextBuilderUtils.inflateView(parent, R.layout.list_item_service, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Service item = list.get(position);
        holder.serviceName.setText(item.getName());
        // The php services carry a fare only once it was estimated; otherwise the price per km is
        // shown.
        if (item.getEstimated_fare() != null) {
            holder.price.setText(String.format(Locale.GERMAN, "$%,d", (int) Math.ceil(item.getEstimated_fare())));
        } else if (item.getPrice() != null) {
            holder.price.setText(String.format(Locale.GERMAN, "$%,d/km", (int) Math.ceil(item.getPrice())));
        } else {
            holder.price.setText("");
        }
        if (item.getImage() != null) {
            Glide.with(context).load(item.getImage()).into(holder.image);
        } else {
            Glide.with(context).clear(holder.image);
            holder.image.setImageDrawable(null);
        }
        // The else branch restores the unselected look, because a recycled holder may have been the
        // selected one.
        if (position == lastCheckedPos) {
            holder.serviceName.setTextColor(context.getResources().getColor(R.color.white));
            holder.price.setTextColor(context.getResources().getColor(R.color.white));
            holder.cardviewcontentlayout.setBackground(context.getResources().getDrawable(R.drawable.gradientbutton_rounded));
        } else {
            holder.serviceName.setTextColor(context.getResources().getColor(R.color.colorPrimaryText));
            holder.price.setTextColor(context.getResources().getColor(R.color.colorPrimaryText));
            holder.cardviewcontentlayout.setBackground(context.getResources().getDrawable(R.drawable.gradientbutton_disabled));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns null when the list is empty.
     */
    public Service getSelectedService() {
        if (list.size() > 0 && lastCheckedPos != -1)
            return list.get(lastCheckedPos);
        else
            return null;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView serviceName;
        private TextView price;
        private ImageView image;
        private LinearLayout itemView;
        private LinearLayout cardviewcontentlayout;

        public MyViewHolder(View v) {
            super(v);
            serviceName = v.findViewById(R.id.service_name);
            price = v.findViewById(R.id.price);
            image = v.findViewById(R.id.image);
            itemView = v.findViewById(R.id.item_view);
            cardviewcontentlayout = v.findViewById(R.id.cardviewcontent_layout);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // getAdapterPosition() can be -1 while the layout is updating.
            if (position < 0 || list.size() <= position)
                return;
            lastCheckedPos = position;
            ServiceAdapterSingle.this.notifyDataSetChanged();
        }
    }
}
