/*
 * Shows ride service offers as selectable cards with name, image and estimated price, and tracks
 * one selected position. While rows are bound, the first matching row is selected automatically
 * and reported through serviceOfferInterface. A tap moves the selection, rebinds every row and
 * reports again. The xlService flag and coupon values read from SharedHelper decide which fare is
 * shown and how it is discounted. The selected row also tells MainActivity which provider group to
 * use, and getSelectedService and getServiceArrayFilter read the current selection back for
 * callers.
 */
package com.ixtavel.user.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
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

import com.bumptech.glide.Glide;
import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataEstimateFareOptions;
import com.ixtavel.user.data.network.model.DataServiceObj;
import com.ixtavel.user.ui.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ServiceOfferAdapter extends RecyclerView.Adapter<ServiceOfferAdapter.MyViewHolder> {
    private Context context;
    private List<DataServiceObj> list;
    /**
     * Index of the selected row, or -1 while nothing is selected; onBindViewHolder sets it only
     * while it is still -1, and taps overwrite it.
     */
    private int lastCheckedPos = -1;
    /**
     * When true, rows other than taxi_basic show their "xl" option's fare and image and XL filters
     * are returned; the change only shows after the rows are rebound.
     */
    private boolean xlService = false;

    /**
     * Must be assigned before the first bind, because automatic preselection inside
     * onBindViewHolder calls it directly.
     */
    public ServiceOfferInterface serviceOfferInterface;


    private Animation zoomIn;

    public ServiceOfferAdapter(Context context, List<DataServiceObj> list) {
        this.context = context;
        this.list = list;
        MvpApplication.getInstance().getNumberFormat();

        // setFillAfter keeps a view in the animation's end state once it finishes.
        zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoom_in_animation);
        zoomIn.setFillAfter(true);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns null both for an empty list and when no row has been selected yet.
     */
    public DataServiceObj getSelectedService() {
        if (list.size() > 0) {
            return lastCheckedPos != -1 ? list.get(lastCheckedPos) : null;
        }
        return null;
    }

    public ArrayList<Integer> getServiceArrayFilter() {
        if (getSelectedService() != null) {
            // A taxi_basic selection always gets its own taxi filters, whatever the XL flag says.
            ArrayList<Integer> filters = xlService ? getSelectedService().getXlFilters() : getSelectedService().getBasicFilters();
            if (getSelectedService().getProviderName().equalsIgnoreCase("taxi_basic")) {
                filters = getSelectedService().getTaxiBasicFilters();
            }
            return filters;
        }
        return null;
    }

    /**
     * Returns the same list the adapter holds, so changes made by callers show in the rows.
     */
    public List<DataServiceObj> getServices() {
        return list;
    }

    public void setXlService(boolean isXl) {
        xlService = isXl;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_service_offer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        DataServiceObj item = list.get(position);

        holder.serviceName.setText(item.getName());

        // The retry flag makes a retried trip preselect the "mat_offer" row instead of "basic".
        // Deleting the key right after it is used makes that happen at most once.
        boolean retryTrip =SharedHelper.getBoolKey(context, "retry_trip_and_select_offer", false);

        // Preselect the offer after a retried trip, otherwise the basic service
         if(retryTrip && lastCheckedPos==-1 && item.getProviderName().equalsIgnoreCase("mat_offer")){
             SharedHelper.deleteKey(context, "retry_trip_and_select_offer");
             lastCheckedPos = position;
             serviceOfferInterface.serviceTypeChanged(item);
         } else if (lastCheckedPos==-1 && item.getProviderName().equalsIgnoreCase("basic") && !retryTrip) {
            lastCheckedPos = position;
            serviceOfferInterface.serviceTypeChanged(item);
         }

        if (item.getEstimated_fare() != null) {

            if (xlService && !item.getProviderName().equalsIgnoreCase("taxi_basic")) {
                if (item.getOptions() != null && !item.getOptions().isEmpty()) {
                    for (DataEstimateFareOptions xlOption : item.getOptions()) {
                        if (xlOption.getProviderName().equalsIgnoreCase("xl")) {

                            // The fare is rounded up to whole units and grouped with the German
                            // separator, e.g. 12345.2 becomes "$12.346".
                            int priceInt = (int) Math.ceil(xlOption.getEstimated_fare());
                            String price = String.format(Locale.GERMAN,"$%,d",priceInt);
                            holder.price.setText(price);

                            // With a coupon, the price view shows the discounted amount and the
                            // discount view keeps the undiscounted text, struck through further
                            // down.
                            if (SharedHelper.getBoolKey(context, "got_coupon", false)) {
                                Integer basePrice = priceInt;
                                Integer dis = SharedHelper.getIntKey(context, "discount");
                                String type = SharedHelper.getKey(context, "discount_type");
                                if (type.equals("amount")) {
                                    // Amount coupons are floored at zero, e.g. base 5000 with
                                    // discount 1500 gives 3500, and discount 6000 gives 0.
                                    Integer discountedAmount = Math.max(basePrice - dis, 0);
                                    String discount = String.format(Locale.ENGLISH,"$%,d",discountedAmount);
                                    holder.price.setText(discount);
                                    holder.discount.setText(price);
                                } else if (type.equals("percent")) {
                                    // The division is integer division, so the percentage is
                                    // truncated before it is subtracted, e.g. base 12346 at 15%
                                    // gives 185190/100 = 1851 and shows 10495.
                                    Integer discountedAmount = basePrice -  Math.round((dis * basePrice) / 100);
                                    String discount =String.format(Locale.ENGLISH,"$%,d",discountedAmount);
                                    holder.price.setText(discount);
                                    holder.discount.setText(price);
                                }
                            }

                            if (xlOption.getImage() != null) {
                                Glide.with(context).load(xlOption.getImage())
                                        .into(holder.image);
                            } else {
                                Glide.with(context).clear(holder.image);
                            }
                            // Only the first option named "xl" is used.
                            break;
                        }
                    }

                }
            } else {

                // Same pricing as the XL branch but from the item's own fare, also used for
                // taxi_basic.
                int priceInt = (int) Math.ceil(item.getEstimated_fare());
                String price = String.format(Locale.GERMAN,"$%,d",priceInt);
                holder.price.setText(price);

                if (SharedHelper.getBoolKey(context, "got_coupon", false)) {
                    Integer basePrice = priceInt;
                    Integer dis = SharedHelper.getIntKey(context, "discount");
                    String type = SharedHelper.getKey(context, "discount_type");
                    if (type.equals("amount")) {
                        Integer discountedAmount = Math.max(basePrice - dis, 0);
                        String discount = String.format(Locale.ENGLISH,"$%,d",discountedAmount);
                        holder.price.setText(discount);
                        holder.discount.setText(price);
                        if(item.getProviderName().equalsIgnoreCase("taxi_basic")){
                            // Taxi rows show the coupon itself, e.g. "$-1,500", instead of a
                            // struck-through original price.
                            String taxiOfferResult = String.format(Locale.ENGLISH,"$%,d",-dis);
                            holder.discount.setText(taxiOfferResult);
                        }
                    } else if (type.equals("percent")) {
                        Integer discountedAmount = basePrice- Math.round(  (dis * basePrice) / 100);
                        String discount =String.format(Locale.ENGLISH,"$%,d",discountedAmount);
                        holder.price.setText(discount);
                        holder.discount.setText(price);
                        if(item.getProviderName().equalsIgnoreCase("taxi_basic")){
                            // The doubled percent sign prints a literal %, e.g. discount 15
                            // becomes "-15%".
                            String taxiOfferResult = String.format(Locale.ENGLISH,"-%,d%%",dis);
                            holder.discount.setText(taxiOfferResult);
                        }
                    }
                }

                if (item.getImage() != null) {
                    Glide.with(context).load(item.getImage())
                            .into(holder.image);
                } else {
                    Glide.with(context).clear(holder.image);
                }
            }

        }

        if (item.getTime() != null) {
            String time = String.format(Locale.getDefault(), "%d min", Math.round(item.getTime()));

        }


        // The strike-through flag is added to or removed from the price view's current flags, so
        // it is reset on every bind of a recycled holder.
        if (SharedHelper.getBoolKey(context, "got_coupon", false)) {
            holder.discount.setVisibility(View.VISIBLE);
            holder.discount.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.discount.setVisibility(View.INVISIBLE);
            holder.discount.setPaintFlags(holder.price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        String provider = xlService ? "XL" : "BASIC";
        ArrayList<Integer> filters = xlService ? item.getXlFilters() : item.getBasicFilters();
        // These overrides run after the pricing above so that they replace its text. The offer row
        // hides any discount.
        if (item.getProviderName().equalsIgnoreCase("mat_offer")) {
            holder.serviceName.setText(("MAT"));
            holder.price.setText(context.getText(R.string.offer));
            holder.discount.setVisibility(View.INVISIBLE);
        }
        // Taxi rows show a taximeter label and a no-coupon note without strike-through, and they
        // select the TAXI provider and taxi filters.
        if (item.getProviderName().equalsIgnoreCase("taxi_basic")) {

            holder.price.setText(context.getText(R.string.taximeter));
            holder.discount.setPaintFlags(holder.price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.discount.setVisibility(View.VISIBLE);
            holder.discount.setText(R.string.coupon_not_apply);
            provider = "TAXI";
            filters = item.getTaxiBasicFilters();
        }
        // Only the selected row reports its provider group to MainActivity, so context must be a
        // MainActivity.
        if (position == lastCheckedPos) {

            holder.serviceName.setTextColor(context.getResources().getColor(R.color.white));
            holder.price.setTextColor(context.getResources().getColor(R.color.white));
            holder.discount.setTextColor(context.getResources().getColor(R.color.white));


            ((MainActivity) context).updateProvidersNow(provider);
            holder.cardview.setCardElevation(20);
            holder.cardviewcontentlayout.setBackground(context.getResources().getDrawable(R.drawable.gradientbutton_rounded));

        } else {
            holder.serviceName.setTextColor(context.getResources().getColor(R.color.colorPrimaryText));
            holder.price.setTextColor(context.getResources().getColor(R.color.colorPrimaryText));
            holder.discount.setTextColor(context.getResources().getColor(R.color.colorPrimaryText));

            // For unselected rows with a coupon, the discounted price, or the taxi coupon note, is
            // highlighted in the dark primary colour.
            if (SharedHelper.getBoolKey(context, "got_coupon", false)) {
                if(item.getProviderName().equalsIgnoreCase("taxi_basic")){
                    holder.discount.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                }else if(!item.getProviderName().equalsIgnoreCase("mat_offer")){
                    holder.price.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    holder.discount.setTextColor(context.getResources().getColor(R.color.colorPrimaryText));
                }
            }

            holder.cardview.setCardElevation(10);
            holder.cardviewcontentlayout.setBackground(context.getResources().getDrawable(R.drawable.gradientbutton_disabled));
        }

    }

    /**
     * Holds the row's views and turns a tap on the item view into a selection change.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView serviceName, price, discount;
        private ImageView image;
        private LinearLayout itemView;
        private CardView cardview;
        private LinearLayout cardviewcontentlayout;

        public MyViewHolder(View view) {
            super(view);
            serviceName = view.findViewById(R.id.service_name);
            price = view.findViewById(R.id.price);
            discount = view.findViewById(R.id.discount);
            image = view.findViewById(R.id.image);
            itemView = view.findViewById(R.id.item_view);
            cardview = view.findViewById(R.id.cardview);
            cardviewcontentlayout = view.findViewById(R.id.cardviewcontent_layout);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // getAdapterPosition returns -1 while the row is not attached to adapter data, so such
            // taps are ignored.
            if (list != null && !list.isEmpty() &&
                    adapterPosition >= 0 && list.size() > adapterPosition) {
                DataServiceObj item = list.get(adapterPosition);
                if (v.getId() == R.id.item_view) {
                    lastCheckedPos = adapterPosition;
                    // Rebinding every row clears the old selection's styling and lets the new
                    // selected row report its provider to MainActivity before listeners hear of
                    // the change.
                    notifyDataSetChanged();

                    serviceOfferInterface.serviceTypeChanged(item);

                }


            }
        }
    }

}
