/*
 * Lets the rider choose who a trip is for from a server-loaded guest list, then hands the choice
 * back to the screen that opened this one. initView attaches the presenter and requests the
 * guests. The reply reaches onSuccess or onError. A non-empty list is shown with an extra "other"
 * row. Next stores the chosen person's name, phone and, for Guest entries, document fields through
 * SharedHelper, then finishes with RESULT_OK. An empty list, a failed request or the "other" row
 * all lead to GuestDocumentValidationActivity, whose result is passed on to this screen's caller.
 */
package com.ixtavel.user.ui.activity.guest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataGuests;
import com.ixtavel.user.data.network.model.DataGuestsObj;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.List;

import retrofit2.HttpException;

public class GuestsActivity extends BaseActivity implements GuestsIView {
    @BindView(R.id.guest_recycler)
    public RecyclerView guestRecycler;
    /**
     * Created with the activity but only attached to this view in initView, so getGuests must not
     * be called before that.
     */
    private GuestsPresenter<GuestsActivity> presenter = new GuestsPresenter<>();
    /**
     * Stays null until onSuccess gets a non-empty list, so Next pressed before then does nothing.
     */
    private GuestsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guests;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter.attachView(this);
        guestRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        guestRecycler.setHasFixedSize(true);
        // Both onSuccess and onError call hideLoading, so the indicator is cleared whichever way
        // the request ends.
        showLoading();
        // Three indexed "with" entries go to getGuests as the request map, and the values are sent
        // exactly as written.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("with[0]", "?Guest");
        params.put("with[1]", "?GuestUser");
        params.put("with[2]", "?GuestUser.Documents");
        presenter.getGuests(params);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 55 is the one validateGuest uses for the "other" row. A successful result
        // is relayed with its data to whoever opened this screen, and this screen closes.
        if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @OnClick({R.id.back_button, R.id.next_button})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;

            case R.id.next_button:
                validateGuest();
                break;
        }
    }

    /**
     * Does nothing unless a row is selected. The branches are checked in order: "other" row first,
     * then Guest, then GuestUser. An item holding both a Guest and a GuestUser is therefore stored
     * from its Guest.
     */
    private void validateGuest() {
        if (adapter != null && adapter.getSelectedGuest() != null) {
            final DataGuestsObj guestsObj = adapter.getSelectedGuest();
            if (guestsObj.isOtherPassenger()) {
                // Stays open so onActivityResult can relay the validation result. The return skips
                // the later branches.
                startActivityForResult(new Intent(this, GuestDocumentValidationActivity.class), 55);
                return;
            } else if (guestsObj.getGuest() != null) {
                final String countryCode = guestsObj.getCountryCode();
                final String mobile = guestsObj.getMobile();
                final String firstName = guestsObj.getGuest().getFirstName();
                final String lastName = guestsObj.getGuest().getLastName();
                final String displayName = TextBuilderUtils.concatThreeTexts(firstName, " ", lastName);
                final String documentCode = guestsObj.getGuest().getDocumentCode();
                final String uniqueId = guestsObj.getGuest().getUniqueId();
                // Seven keys are written here, including the document code and unique id. They are
                // read back by whatever screen handles the RESULT_OK.
                SharedHelper.putKey(this, "other_rider_name", displayName);
                SharedHelper.putKey(this, "other_rider_firstname", firstName);
                SharedHelper.putKey(this, "other_rider_lastname", lastName);
                SharedHelper.putKey(this, "other_rider_mobile_code", countryCode);
                SharedHelper.putKey(this, "other_rider_mobile", mobile);
                SharedHelper.putKey(this, "other_rider_document_code", documentCode);
                SharedHelper.putKey(this, "other_rider_document_number", uniqueId);
                setResult(Activity.RESULT_OK);
                finish();
            } else if (guestsObj.getGuestUser() != null) {
                final String countryCode = guestsObj.getCountryCode();
                final String mobile = guestsObj.getMobile();
                final String firstName = guestsObj.getGuestUser().getFirstName();
                final String lastName = guestsObj.getGuestUser().getLastName();
                // Plain concatenation, so "Ana" and "Ruiz" give "Ana Ruiz".
                final String displayName = firstName + " " + lastName;
                SharedHelper.putKey(this, "other_rider_name", displayName);
                SharedHelper.putKey(this, "other_rider_firstname", firstName);
                SharedHelper.putKey(this, "other_rider_lastname", lastName);
                SharedHelper.putKey(this, "other_rider_mobile_code", countryCode);
                SharedHelper.putKey(this, "other_rider_mobile", mobile);
                // GuestUser entries carry no document fields. Deleting the two keys stops values
                // saved by an earlier Guest pick from staying with this rider.
                SharedHelper.deleteKey(this, "other_rider_document_code");
                SharedHelper.deleteKey(this, "other_rider_document_number");
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onSuccess(@NonNull final DataGuests data) {
        hideLoading();
        final List<DataGuestsObj> guestsList;
        // A null list changes nothing, so the screen stays open with no adapter and Next stays
        // inert.
        if ((guestsList = data.getDataList()) != null) {
            if (guestsList.isEmpty()) {
                final Intent intent = new Intent(this, GuestDocumentValidationActivity.class);
                // FORWARD_RESULT makes the started activity return its result to this screen's
                // caller, which is why this screen can finish right away.
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            } else {
                // Extra entry that lets the user pick a passenger not in the list
                final DataGuestsObj guestsObj = new DataGuestsObj();
                guestsObj.setOtherPassenger(true);
                // The extra row is added last, so two guests give three rows with "other" at index
                // 2. It is added to the list the response returned.
                guestsList.add(guestsObj);
                adapter = new GuestsAdapter(this, guestsList);
                guestRecycler.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onError(final Throwable e) {
        hideLoading();
        // Only HTTP failures are reported to Crashlytics, with a "screen" key. Every error, HTTP
        // or not, then falls back to document validation the same way an empty list does.
        if (e instanceof HttpException) {
            final HttpException exception = (HttpException) e;
            final FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey("screen", "GuestsActivity");
            TextBuilderUtils.reportHttpError(exception, crashlytics, "url", e);
        }
        final Intent intent = new Intent(this, GuestDocumentValidationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * Single-choice list where the selection is the row index in lastCheckedPos. The list is the
     * same object onSuccess built, with the "other" row at its end.
     */
    public class GuestsAdapter extends RecyclerView.Adapter<GuestsAdapter.GuestViewHolder> {
        private Context context;
        private List<DataGuestsObj> list;
        /**
         * -1 means nothing selected, which getSelectedGuest reports as null.
         */
        private int lastCheckedPos = -1;

        private GuestsAdapter(final Context context, final List<DataGuestsObj> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        @NonNull
        public GuestViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            final View view = TextBuilderUtils.inflateView(parent, R.layout.list_item_guest, parent, false);
            return new GuestViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final GuestsAdapter.GuestViewHolder holder, final int position) {
            final DataGuestsObj item;
            // A null entry is skipped entirely, so its row is not restyled or relabelled.
            if ((item = list.get(position)) != null) {
                // Both branches set background, text colour and checkbox. A recycled holder
                // therefore never keeps the selected look from the row it showed before.
                if (position == lastCheckedPos) {
                    // Inside the adapter, holder.itemView resolves to the holder's own
                    // LinearLayout field, not RecyclerView's root view, so the inner item_view
                    // gets the background.
                    holder.itemView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_rounded_guest_selected, null));
                    holder.nameTextview.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                    holder.guestCheckbox.setChecked(true);

                } else {
                    holder.itemView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_rounded_guest, null));
                    holder.nameTextview.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorSecondaryText, null));
                    holder.guestCheckbox.setChecked(false);
                }
                // Labels follow the same precedence as validateGuest, so the text shown matches
                // the data that will be stored.
                if (item.isOtherPassenger()) {
                    holder.nameTextview.setText(getString(R.string.other));

                } else if (item.getGuest() != null) {
                    final String firstName = item.getGuest().getFirstName();
                    final String lastName = item.getGuest().getLastName();
                    // "%s %s" with "Ana" and "Ruiz" gives "Ana Ruiz".
                    final String displayName = String.format("%s %s", firstName, lastName);
                    holder.nameTextview.setText(displayName);

                } else if (item.getGuestUser() != null) {
                    final String firstName = item.getGuestUser().getFirstName();
                    final String lastName = item.getGuestUser().getLastName();
                    final String displayName = String.format("%s %s", firstName, lastName);
                    holder.nameTextview.setText(displayName);
                }
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public DataGuestsObj getSelectedGuest() {
            // Returns the entry at the index stored at click time, or null when the list is empty
            // or nothing has been picked.
            if (list.size() > 0 && lastCheckedPos != -1) {
                return list.get(lastCheckedPos);

            } else return null;
        }

        public class GuestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private LinearLayout itemView;
            private TextView nameTextview;
            private CheckBox guestCheckbox;

            private GuestViewHolder(@NonNull final View itemView) {
                super(itemView);
                // This field hides ViewHolder.itemView and holds the item_view child. Its id is
                // the one onClick matches.
                this.itemView = itemView.findViewById(R.id.item_view);
                nameTextview = itemView.findViewById(R.id.name_textview);
                guestCheckbox = itemView.findViewById(R.id.guest_checkbox);
                // Tapping either the checkbox or the row body goes through the same onClick.
                guestCheckbox.setOnClickListener(this);
                this.itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(final View view) {
                final int pos;
                // getAdapterPosition can be negative while the row is being laid out or removed.
                // It can also be outside the list, so such clicks are ignored.
                if (list == null || list.isEmpty() || (pos = getAdapterPosition()) < 0 ||
                        list.size() <= pos) {
                    return;
                }
                final DataGuestsObj item = list.get(pos);
                switch (view.getId()) {
                    case R.id.item_view:
                    case R.id.guest_checkbox:
                        // Every row is rebound, so the old selection loses its style and the
                        // checkbox state is re-derived from lastCheckedPos. For example, picking
                        // row 2 after row 0 un-styles row 0. Tapping an already checked box leaves
                        // it checked, because rebinding sets it again.
                        lastCheckedPos = pos;
                        notifyDataSetChanged();
                        break;
                }
            }
        }
    }
}
