/*
 * Lists the user's past trips. initView binds the views, attaches the presenter, wires the
 * RecyclerView to the trips list and asks the presenter for the trips while a progress bar shows.
 * onSuccess refills that same list in place, so the adapter, which holds the same reference, shows
 * the new rows after notifyDataSetChanged. Each row shows the local creation time, the payable
 * amount or a cancelled mark, the car type, a static HERE route map and the driver's avatar.
 * Tapping a row opens PastTripDetailActivity with the trip id.
 */
package com.ixtavel.user.ui.fragment.past_trip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.data.network.model.DataTrips;
import com.ixtavel.user.data.network.model.DatumTrip;
import com.ixtavel.user.data.network.model.Provider;
import com.ixtavel.user.ui.activity.past_trip_detail.PastTripDetailActivity;
import com.ixtavel.user.data.network.APIClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class PastTripFragment extends BaseFragment implements PastTripIView {

    @BindView(R.id.past_trip_rv) public RecyclerView pastTripRv;
    @BindView(R.id.error_layout) public LinearLayout errorLayout;
    @BindView(R.id.progress_bar) public ProgressBar progressBar;
    public Unbinder unbinder;
    private PastTripPresenter<PastTripFragment> presenter = new PastTripPresenter<>();
    public TripAdapter adapter;
    /**
     * Shared with the adapter, so it must be changed in place and never reassigned, or the adapter
     * would keep showing the old list.
     */
    public List<DatumTrip> trips = new ArrayList<>();

    @Override
    public View initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        MvpApplication.getInstance().getNumberFormat();
        presenter.attachView(this);

        adapter = new TripAdapter(getActivity(), trips);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        pastTripRv.setLayoutManager(linearLayoutManager);
        pastTripRv.setItemAnimator(new DefaultItemAnimator());
        pastTripRv.setAdapter(adapter);

        // The progress bar stays visible until the presenter answers through onSuccess or onError.
        progressBar.setVisibility(View.VISIBLE);

        presenter.pastTrips();
        return view;
    }

    @Override
    public void onError(Throwable throwable) {
        // A failure only stops the progress bar; the rows and the error layout keep whatever they
        // showed before.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(DataTrips dataTrips) {
        progressBar.setVisibility(View.GONE);
        List<DatumTrip> data = dataTrips.getData();
        // Clearing and refilling instead of assigning a new list keeps the adapter's reference
        // valid.
        trips.clear();
        trips.addAll(data);
        adapter.notifyDataSetChanged();
        // The error layout doubles as the empty state; it is hidden again whenever a later result
        // has trips.
        if (trips.isEmpty()) errorLayout.setVisibility(View.VISIBLE);
        else errorLayout.setVisibility(View.GONE);
    }

    /**
     * Inner class, because rows use the fragment's activity(), getResources() and getString(),
     * which work only while the fragment is attached.
     */
    public class TripAdapter extends RecyclerView.Adapter<TripAdapter.MyViewHolder> {

        private Context context;
        private List<DatumTrip> list;

        private TripAdapter(Context context, List<DatumTrip> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public TripAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
            View view = TextBuilderUtils.inflateView(container, R.layout.list_item_past_trip, container, false);
            return new TripAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TripAdapter.MyViewHolder holder, int position) {
            DatumTrip datum = list.get(position);
            // sdf1 reads the server timestamp as UTC, with milliseconds and a literal Z; sdf
            // writes it in the device's time zone and language.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("MMM dd  hh:mm a", Locale.getDefault());
            sdf1.setTimeZone(TimeZone.getTimeZone("UTC"));
            sdf.setTimeZone(TimeZone.getDefault());
            String createdAt = "";
            try {
                Date date = sdf1.parse(datum.getCreatedAt());
                createdAt = sdf.format(date);
                // Capitalizes the first character, so a lower-case month abbreviation such as
                // "ene." becomes "Ene.".
                createdAt = createdAt.substring(0, 1).toUpperCase() + createdAt.substring(1);
                // Normalize locale-specific AM/PM markers
                createdAt = createdAt.replace("p. m.", "pm");
                createdAt = createdAt.replace("a. m.", "am");
                // Runs after the AM/PM replacements; it strips every remaining dot, so "Ene." ends
                // up as "Ene".
                createdAt = createdAt.replace(".", "");
            } catch (ParseException e) {
                // On a parse failure the row shows an empty time instead of failing the bind.
                e.printStackTrace();
            }
            holder.finishedAt.setText(createdAt);
            if (datum.getUserRequestPayment() != null) {
                // Rounded up to whole units and grouped German style: a payable of 12345.2 shows
                // as "COP $12.346".
                String displayPayable = String.format(Locale.GERMAN, "COP $%,d", (int) Math.ceil(datum.getUserRequestPayment().getPayable()));
                holder.payable.setTextColor(getResources().getColor(R.color.colorSecondaryText));
                holder.payable.setText(displayPayable);

                // Distance is rounded down to whole kilometres: 7.9 shows as "7 km".
                String distanceAndTime = String.format(Locale.getDefault(), "%d km / %s min", (int) Math.floor(datum.getUserRequestPayment().getDistance()), datum.getUserRequestPayment().getMinute());
                holder.distanceAndTime.setText(distanceAndTime);
            } else {
                // A trip without a payment record is shown as cancelled, in red, with no distance
                // or time.
                holder.payable.setTextColor(getResources().getColor(R.color.red));
                holder.payable.setText(getString(R.string.cancelled));
                holder.distanceAndTime.setText("");
            }
            if (datum.getServiceType() != null) {
                holder.lblCarType.setText(datum.getServiceType().getName());
            } else {
                holder.lblCarType.setText("");
            }
            // Holders are recycled, so any pending map load from a previous row is cleared and the
            // placeholder set before a new load can start.
            Glide.with(activity()).clear(holder.staticMap);
            holder.staticMap.setImageResource(R.drawable.ic_launcher_background);
            // The map is requested only when pickup and drop both have latitude and longitude.
            if (datum.getSLatitude() != null && datum.getSLongitude() != null && datum.getDLatitude() != null && datum.getDLongitude() != null) {
                try {
                    ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    // The key comes from the manifest meta-data "here_public_key_for_static".
                    String apiKey = "apiKey=" + (String) ai.metaData.get("here_public_key_for_static");
                    String wayPoint0 = "waypoint0=" + datum.getSLatitude() + "," + datum.getSLongitude();
                    String wayPoint1 = "waypoint1=" + datum.getDLatitude() + "," + datum.getDLongitude();
                    // Asks for a 600 by 300 image of the route from the pickup (waypoint0) to the
                    // drop (waypoint1).
                    String staticUrl = apiKey + "&w=600&h=300&" + wayPoint0 + "&" + wayPoint1;
                    String mapUrl = APIClient.url("https://image.maps.ls.hereapi.com/mia/1.6/routing?") + staticUrl;
                    // The placeholder shows while loading and stays if the load fails.
                    Glide
                            .with(activity())
                            .load(mapUrl)
                            .apply(RequestOptions.placeholderOf(R.drawable.ic_launcher_background).dontAnimate().error(R.drawable.ic_launcher_background))
                            .into(holder.staticMap);
                } catch (Exception e) {
                }
            }
            Provider provider = datum.getProvider();
            if (provider != null) {
                // The default user picture shows while the avatar loads and if it fails.
                Glide
                        .with(activity())
                        .load(provider.getAvatar())
                        .apply(RequestOptions.placeholderOf(R.drawable.user).dontAnimate().error(R.drawable.user))
                        .into(holder.avatar);
            } else {
                // Clearing stops a recycled holder from showing another row's driver avatar.
                Glide.with(activity()).clear(holder.avatar);
                holder.avatar.setImageResource(R.drawable.user);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView distanceAndTime;
            private TextView payable;
            private TextView lblCarType;
            private TextView finishedAt;
            private ImageView staticMap;
            private RelativeLayout itemView;
            public CircleImageView avatar;

            public MyViewHolder(View view) {
                super(view);
                itemView = view.findViewById(R.id.item_view);
                distanceAndTime = view.findViewById(R.id.distance_and_time);
                payable = view.findViewById(R.id.payable);
                lblCarType = view.findViewById(R.id.lblCarType);
                finishedAt = view.findViewById(R.id.finished_at);
                staticMap = view.findViewById(R.id.static_map);
                avatar = view.findViewById(R.id.avatar);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                int pos = getAdapterPosition();
                // The position is NO_POSITION while the row is being removed or laid out; such a
                // click is ignored.
                if (pos == RecyclerView.NO_POSITION) return;
                ActivityOptionsCompat options;
                Intent intent;
                switch (view.getId()) {
                    case R.id.item_view:
                        // The static map is the shared element of the transition, matched by its
                        // transition name.
                        options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity(), staticMap, ViewCompat.getTransitionName(staticMap));
                        intent = new Intent(getActivity(), PastTripDetailActivity.class);
                        // Only the trip id is passed, under "selected_datum".
                        intent.putExtra("selected_datum", list.get(pos).getId());
                        startActivity(intent, options.toBundle());
                        break;
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_past_trip;
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme;
    }
}
