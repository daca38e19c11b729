/*
 * Shows offers as cards with the driver's photo, rating, shortened name, custom message, vehicle
 * year and model, and accept and reject buttons. Binding guards most values with null checks and
 * leaves a view untouched when its value is missing, so a recycled card can keep text from an
 * earlier offer. Taps on accept or reject go to the public offerInterface field, which the caller
 * must assign first. A tap on the card body stores its position in lastCheckedPos and rebinds
 * every row. updateOfferList swaps the list without notifying, so a notify call is needed to
 * redraw.
 */
package com.ixtavel.user.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.network.model.DataOfferObj;
import com.ixtavel.user.data.network.model.Provider;
import com.ixtavel.user.data.network.model.ProviderService;
import com.google.android.gms.maps.model.LatLng;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.MyViewHolder> {

    private Context context;
    private List<DataOfferObj> list;
    public OfferInterface offerInterface;
    /**
     * This field is public and is not written inside this adapter.
     */
    public DataOfferObj offerObj;
    private Animation zoomIn;

    /**
     * -1 means no card has been tapped yet. A tap on the card body sets it to that card's
     * position.
     */
    private int lastCheckedPos = -1;

    public OfferAdapter(Context context, List<DataOfferObj> list) {
        this.context = context;
        this.list = list;
        MvpApplication.getInstance().getNumberFormat();
        // The zoom-in animation is loaded once for the whole adapter. setFillAfter keeps a view at
        // the animation's end state after it plays.
        zoomIn = AnimationUtils.loadAnimation(this.context, R.anim.zoom_in_animation);
        zoomIn.setFillAfter(true);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void updateOfferList(List<DataOfferObj> list) {
        // Only the reference is replaced. getItemCount and onClick read the new list at once,
        // while the rows already on screen stay as they are until a notify call.
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DataOfferObj offer = list.get(position);

        if (offer.getMessage() != null)
            holder.driverCustomMessage.setText(offer.getMessage());

        if (offer.getProvider() != null) {
            Provider driver = offer.getProvider();

            if (driver.getAvatar() != null) {
                // Glide loads the avatar asynchronously and shows the user drawable while loading
                // and on error. dontAnimate turns off the transition when the image arrives.
                Glide.with(context)
                        .load(driver.getAvatar())
                        .apply(RequestOptions
                                .placeholderOf(R.drawable.user)
                                .dontAnimate()
                                .error(R.drawable.user))
                        .into(holder.driverImageView);
            }
            if (driver.getRating() != null)
                holder.rateTextview.setText(driver.getRating());

            // The name is shortened to the first word of the first name plus the initial of the
            // first word of the last name, so "Ana Maria" and "Lopez Diaz" give "Ana L.".
            if (driver.getFirstName() != null && driver.getLastName() != null) {

                String firstName = driver.getFirstName();
                if (firstName.contains(" ")) {
                    firstName = firstName.substring(0, firstName.indexOf(" "));
                }

                String lastName = driver.getLastName();
                String lastNamePart = lastName;
                if (lastName.contains(" ")) {
                    lastNamePart = lastName.substring(0, lastName.indexOf(" "));
                }

                // If the last name starts with a space, lastNamePart is empty and the whole last
                // name is used instead, so " Lopez" gives "Ana  Lopez.". An empty last name gives
                // "Ana .".
                String fullName = String.format("%s %s.", firstName,
                        lastNamePart.length() > 0 ? lastNamePart.substring(0, 1) : lastName);

                holder.driverNameTextview.setText(fullName);
            }

            // Both points are built only when BaseActivity.DATUM and all four coordinates are
            // non-null. LatLng takes primitive doubles, so unboxing a null would throw.
            if (BaseActivity.DATUM != null
                    && BaseActivity.DATUM.getSLongitude() != null
                    && BaseActivity.DATUM.getSLatitude() != null
                    && driver.getLatitude() != null
                    && driver.getLongitude() != null) {

                LatLng pickupLocation = new LatLng(BaseActivity.DATUM.getSLatitude(),BaseActivity.DATUM.getSLongitude());
                LatLng driverLocation = new LatLng(driver.getLatitude(), driver.getLongitude());

            }
        }

        if (offer.getProviderService() != null) {
            ProviderService vehicle = offer.getProviderService();

            String model = vehicle.getServiceModel();

            // The model line is appended only when it differs from the model. "Corolla" with line
            // "LE" gives "Corolla LE", while line "Corolla" leaves "Corolla".
            if (!model.equals(vehicle.getServiceModelLine())) {
                model = String.format("%s %s", model, vehicle.getServiceModelLine());
            }

            String modelAndName = String.format("%s %s", vehicle.getServiceModelYear(), model);

            // The year goes to the car model view, and the combined model text goes to the car
            // type view.
            holder.carModelTextview.setText(vehicle.getServiceModelYear());
            holder.carTypeTextview.setText(model);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offer, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout itemView;
        private CardView cardview;
        private CircleImageView driverImageView;
        private TextView driverCustomMessage;
        private TextView rateTextview;
        private TextView driverNameTextview;
        private LinearLayout cardviewcontentlayout;
        private TextView carTypeTextview;
        private TextView carModelTextview;
        private TextView timeAndDistanceTextview;
        private Button rejectButton;
        private Button acceptButton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            this.driverImageView = itemView.findViewById(R.id.driver_imageview);
            this.driverCustomMessage = itemView.findViewById(R.id.drivers_custom_message);
            this.rateTextview = itemView.findViewById(R.id.rate_textview);
            this.driverNameTextview = itemView.findViewById(R.id.driver_name_textview);
            this.carTypeTextview = itemView.findViewById(R.id.car_type_textview);
            this.carModelTextview = itemView.findViewById(R.id.car_model_textview);
            this.timeAndDistanceTextview = itemView.findViewById(R.id.time_and_distance_textview);
            this.rejectButton = itemView.findViewById(R.id.reject_button);
            this.acceptButton = itemView.findViewById(R.id.accept_button);
            this.itemView = itemView.findViewById(R.id.item_view);
            this.cardview = itemView.findViewById(R.id.cardview);
            this.cardviewcontentlayout = itemView.findViewById(R.id.cardviewcontent_layout);

            this.itemView.setOnClickListener(this);
            this.rejectButton.setOnClickListener(this);
            this.acceptButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // The list can be swapped by updateOfferList without a notify, so the position from
            // getAdapterPosition is checked against the current list. That position can also be
            // NO_POSITION (-1).
            if (list != null && !list.isEmpty() && position >= 0 && list.size() > position) {
                DataOfferObj offer = list.get(position);
                if (v.getId() == R.id.item_view) {
                    // notifyDataSetChanged rebinds every card, not only the one that was tapped.
                    OfferAdapter.this.lastCheckedPos = position;
                    notifyDataSetChanged();
                } else {
                    // offerInterface must be assigned before a button is tapped. Its methods
                    // receive the offer at the tapped position.
                    if (v.getId() == R.id.accept_button)
                        offerInterface.acceptOffer(offer);
                    else if (v.getId() == R.id.reject_button)
                        offerInterface.rejectOffer(offer);
                }
            }
        }
    }

}
