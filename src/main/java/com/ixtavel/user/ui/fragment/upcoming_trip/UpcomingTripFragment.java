/*
 * Shows the user's scheduled rides in a list where each row can be opened or cancelled. initView
 * binds the views, attaches the fragment to the presenter and calls loadTrips, which shows the
 * spinner and asks the presenter for the rides. The answer comes back through onSuccess(List) or
 * onError, which hide the spinner and refill the one list that the adapter also reads. A cancel
 * confirmed in the dialog is sent with presenter.cancelRequest and is followed by a reload. A
 * detail screen that closes with RESULT_OK also causes a reload.
 */
package com.ixtavel.user.ui.fragment.upcoming_trip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.upcomingtrip.callbacks.CancelClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.data.network.model.Datum;
import com.ixtavel.user.ui.activity.upcoming_trip_detail.UpcomingTripDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Lists the user's scheduled rides. A row opens its detail; its cancel button cancels the ride
 * after a confirmation, and the list is then reloaded.
 */
public class UpcomingTripFragment extends BaseFragment implements UpcomingTripIView {

    /**
     * Request code of the detail screen; it answers RESULT_OK when the ride was cancelled there.
     */
    private static final int UPCOMING_TRIP_DETAIL = 120;

    /**
     * ButterKnife fills these in initView, so loadTrips and the presenter callbacks depend on
     * initView having run first.
     */
    @BindView(R.id.upcoming_trip_rv) public RecyclerView upcomingTripRv;
    @BindView(R.id.error_layout) public LinearLayout errorLayout;
    @BindView(R.id.progress_bar) public ProgressBar progressBar;
    /**
     * Created in initView; onSuccess calls notifyDataSetChanged on it after refilling trips.
     */
    public TripAdapter adapter;
    /**
     * The adapter holds this same list, so onSuccess refills it in place.
     */
    public List<Datum> trips = new ArrayList<>();
    /**
     * attachView in initView links this fragment to the presenter before either request is made.
     */
    private UpcomingTripPresenter<UpcomingTripFragment> presenter = new UpcomingTripPresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upcoming_trip;
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme;
    }

    @Override
    public View initView(View view) {
        // Binding has to come first because the RecyclerView setup below uses the bound
        // upcomingTripRv.
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        // The adapter receives trips itself, not a copy, so refilling trips and then calling
        // notifyDataSetChanged is enough to update the rows.
        adapter = new TripAdapter(trips);
        upcomingTripRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        upcomingTripRv.setItemAnimator(new DefaultItemAnimator());
        upcomingTripRv.setAdapter(adapter);

        // The first load starts only after the adapter is attached, so its answer has a list to
        // fill.
        loadTrips();
        return view;
    }

    private void loadTrips() {
        // The spinner stays up until onSuccess or onError.
        progressBar.setVisibility(View.VISIBLE);
        presenter.upcomingTrip();
    }

    /**
     * Asks before cancelling; "no" only closes the question.
     */
    private void alertCancel(Datum datum) {
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.cancel_scheduled_ride_question))
                .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                    // The request sends the ride's id and a fixed reason from resources. The
                    // spinner stays up through the cancel and the reload that follows it, until
                    // onSuccess(List) or onError hides it.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("request_id", datum.getId());
                    map.put("cancel_reason", getString(R.string.change_of_plans));
                    progressBar.setVisibility(View.VISIBLE);
                    presenter.cancelRequest(map);
                })
                .setNegativeButton(getString(R.string.no), CancelClickListener.INSTANCE)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK from this detail request reloads; going back with RESULT_CANCELED leaves the
        // list unchanged.
        if (requestCode == UPCOMING_TRIP_DETAIL && resultCode == Activity.RESULT_OK) {
            loadTrips();
        }
    }

    @Override
    public void onError(Throwable e) {
        progressBar.setVisibility(View.GONE);
        // A failed load keeps the earlier rows, and the error layout appears only when there is
        // nothing to show.
        if (trips.isEmpty()) errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(List<Datum> trip) {
        progressBar.setVisibility(View.GONE);
        trips.clear();
        // A null answer is treated as an empty list.
        if (trip != null) trips.addAll(trip);
        adapter.notifyDataSetChanged();
        // An empty list shows the empty-state layout in place of the list.
        errorLayout.setVisibility(trips.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A cancelled ride: the list is loaded again without it.
     */
    @Override
    public void onSuccess(Object object) {
        // loadTrips shows the spinner again, and the following onSuccess(List) or onError hides
        // it.
        loadTrips();
    }

    /**
     * The server writes "yyyy-MM-dd HH:mm:ss" in its own (local) time; an unreadable value is
     * shown as it came.
     */
    public static String formatScheduleAt(String scheduleAt) {
        // A missing time gives an empty row text instead of an exception.
        if (scheduleAt == null) return "";
        // New formatters are built on every call, so no SimpleDateFormat instance is shared
        // between rows. In an English locale a time of 14:30:00 comes out as 02:30 PM, after the
        // short month name and the day.
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat output = new SimpleDateFormat("MMM dd  hh:mm a", Locale.getDefault());
        try {
            Date date = input.parse(scheduleAt);
            return output.format(date);
        } catch (ParseException e) {
            // parse reads from the start of the value and ignores trailing text, so only a value
            // whose beginning does not fit the pattern falls back to the raw string.
            return scheduleAt;
        }
    }

    /**
     * As an inner class it lets its holders call the fragment's alertCancel, getContext and
     * startActivityForResult.
     */
    public class TripAdapter extends RecyclerView.Adapter<TripAdapter.MyViewHolder> {

        private List<Datum> list;

        private TripAdapter(List<Datum> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_upcoming_trip, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            Datum datum = list.get(position);
            holder.scheduleAt.setText(formatScheduleAt(datum.getScheduleAt()));
            holder.bookingId.setText(datum.getBookingId());
            holder.source.setText(datum.getSAddress());
            holder.destination.setText(datum.getDAddress());
            // The car type is set in both branches because a recycled row still holds the previous
            // ride's text. A ride with no service type gets an empty car type.
            if (datum.getServiceType() != null) {
                holder.carType.setText(datum.getServiceType().getName());
            } else {
                holder.carType.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * A single listener serves both the whole row and its cancel button, and onClick tells
         * them apart by view id.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private View itemLayout;
            private TextView scheduleAt;
            private TextView bookingId;
            private TextView source;
            private TextView destination;
            private TextView carType;
            private Button cancel;

            public MyViewHolder(View view) {
                super(view);
                itemLayout = view.findViewById(R.id.item_view);
                scheduleAt = view.findViewById(R.id.schedule_at);
                bookingId = view.findViewById(R.id.booking_id);
                source = view.findViewById(R.id.source);
                destination = view.findViewById(R.id.destination);
                carType = view.findViewById(R.id.car_type);
                cancel = view.findViewById(R.id.cancel);

                itemLayout.setOnClickListener(this);
                cancel.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // The position is read at click time, so it is where the row is now.
                int pos = getAdapterPosition();
                // The position is NO_POSITION while the row is being removed or the data has
                // changed before the next layout. The click is then dropped, so no wrong index is
                // read.
                if (pos == RecyclerView.NO_POSITION) return;
                Datum datum = list.get(pos);
                Context context = getContext();
                switch (view.getId()) {
                    case R.id.item_view:
                        // Scheduled rides have no detail request of their own, so the row's ride
                        // travels whole, as JSON.
                        Intent intent = new Intent(context, UpcomingTripDetailActivity.class);
                        intent.putExtra("selected_datum", new Gson().toJson(datum));
                        // Starting the activity from the fragment sends the result back to this
                        // fragment's onActivityResult with UPCOMING_TRIP_DETAIL.
                        startActivityForResult(intent, UPCOMING_TRIP_DETAIL);
                        break;
                    case R.id.cancel:
                        alertCancel(datum);
                        break;
                }
            }
        }
    }
}
