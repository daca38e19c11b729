/*
 * Binds the sheet's views and wires the stars, the two "other" boxes, the send button and a
 * keyboard listener. It also fills in the driver's name and photo from the ride held in
 * BaseActivity.DATUM. Pressing send builds a map from that ride's id, the stars and a JSON
 * comment, shows the loader and hands the map to the presenter. Either success callback leads to
 * onRated, which marks the ride rated, lets MainActivity change flow, resumes status polling by
 * broadcast and dismisses the sheet. The keyboard listener registered here is removed again in
 * onDestroy.
 */
package com.ixtavel.user.ui.fragment.rating;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.rating.listeners.KeyboardToggleListener;
import app.rating.listeners.RatingBarChangeListener;
import app.rating.listeners.RatingCommentToggleListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.base.BaseBottomSheetDialogFragment;
import com.ixtavel.user.common.KeyboardUtils;
import com.ixtavel.user.data.network.model.Datum;
import com.ixtavel.user.data.network.model.Message;
import com.ixtavel.user.data.network.model.Provider;
import com.ixtavel.user.ui.activity.main.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Bottom sheet in which the rider rates the driver of the ride held in BaseActivity.DATUM. The
 * stars pick the emoji and which reasons are offered; the ticked reasons and the free comment are
 * sent as the JSON comment that the past-trip comment screen reads back.
 */
public class RatingFragment extends BaseBottomSheetDialogFragment implements RatingIView {

    public ScrollView scrollView;
    public View keyboardOffset;
    public ImageView driverImageView;
    public ImageView emojiImageView;
    public TextView driverNameTextView;
    public RatingBar ratingBar;
    public LinearLayout optionsContainer;
    public LinearLayout goodReasonsLayout;
    public LinearLayout badReasonsLayout;
    public CheckBox driverWithGoodGroomingCheckbox;
    public CheckBox cleanCarCheckbox;
    public CheckBox driveCarefullyCheckbox;
    public CheckBox other2Checkbox;
    public CheckBox differentVehicleOrDriverCheckbox;
    public CheckBox dirtyCheckbox;
    public CheckBox driverViolatedRulesCheckbox;
    public CheckBox otherCheckbox1;
    public RelativeLayout relativeLayoutComment;
    public EditText commentEditText;
    public Button rateTripButton;

    /**
     * Kept so that onDestroy can unregister the same instance. It stays null when the fragment had
     * no activity during initView.
     */
    private KeyboardToggleListener keyboardToggleListener;
    /**
     * Created with the fragment and attached in initView, before any click can reach rateTrip.
     */
    private RatingPresenter<RatingFragment> presenter = new RatingPresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rating;
    }

    @Override
    public void initView(View view) {
        // The ride can only be left by rating it; MainActivity dismisses the sheet once the ride is
        // rated.
        setCancelable(false);
        // Attached first, so the presenter already has its view before any listener below can
        // trigger a request.
        presenter.attachView(this);

        scrollView = view.findViewById(R.id.scroll_view);
        keyboardOffset = view.findViewById(R.id.keyboard_offset);
        driverImageView = view.findViewById(R.id.driver_imageview);
        emojiImageView = view.findViewById(R.id.emoji_imageview);
        driverNameTextView = view.findViewById(R.id.driver_name);
        ratingBar = view.findViewById(R.id.rating_bar);
        optionsContainer = view.findViewById(R.id.options_container);
        goodReasonsLayout = view.findViewById(R.id.good_reasons_layout);
        badReasonsLayout = view.findViewById(R.id.bad_reasons_layout);
        driverWithGoodGroomingCheckbox = view.findViewById(R.id.driver_with_good_grooming_check_box);
        cleanCarCheckbox = view.findViewById(R.id.clean_car_checkbox);
        driveCarefullyCheckbox = view.findViewById(R.id.drive_carefully_checkbox);
        other2Checkbox = view.findViewById(R.id.other2_checkbox);
        differentVehicleOrDriverCheckbox = view.findViewById(R.id.different_vehicle_or_driver_checkbox);
        dirtyCheckbox = view.findViewById(R.id.dirty_car_checkbox);
        driverViolatedRulesCheckbox = view.findViewById(R.id.driver_violated_rules_checkbox);
        otherCheckbox1 = view.findViewById(R.id.other1_checkbox);
        relativeLayoutComment = view.findViewById(R.id.relativelayout_comment);
        commentEditText = view.findViewById(R.id.comment);
        rateTripButton = view.findViewById(R.id.rate_trip_button);

        // Until a star is chosen only the driver shows; the listener reveals the rest.
        ratingBar.setOnRatingBarChangeListener(new RatingBarChangeListener(this));
        otherCheckbox1.setOnCheckedChangeListener(new RatingCommentToggleListener(this));
        other2Checkbox.setOnCheckedChangeListener(new RatingCommentToggleListener(this));
        rateTripButton.setOnClickListener(v -> rateTrip());

        // Without an activity the keyboard listener is never created, which is why onDestroy
        // checks for null.
        if (getActivity() != null) {
            keyboardToggleListener = new KeyboardToggleListener(this);
            KeyboardUtils.addKeyboardToggleListener(getActivity(), keyboardToggleListener);
        }

        Datum datum = BaseActivity.DATUM;
        if (datum != null && datum.getProvider() != null) {
            Provider provider = datum.getProvider();
            // The name shown is the first and last name joined by a single space.
            driverNameTextView.setText(String.format("%s %s", provider.getFirstName(), provider.getLastName()));
            // The user drawable shows while the avatar loads and stays if loading fails.
            // dontAnimate skips Glide's transition, so the photo appears at once.
            Glide.with(view.getContext()).load(provider.getAvatar())
                    .apply(RequestOptions.placeholderOf(R.drawable.user).dontAnimate().error(R.drawable.user))
                    .into(driverImageView);
        }
    }

    /**
     * Only reasons of the visible group can be ticked, because the rating listener clears the
     * other group. The keys are the ones PastTripCommentActivity recognises.
     */
    private void rateTrip() {
        Datum datum = BaseActivity.DATUM;
        // Without a ride there is no id to rate, so the press does nothing and no loader is shown.
        if (datum == null) {
            return;
        }
        // Reason keys are added in the order of the checks below, bad reasons first. Both "other"
        // boxes add the same key, "other".
        JSONArray checkboxes = new JSONArray();
        if (differentVehicleOrDriverCheckbox.isChecked()) checkboxes.put("different_car_or_driver");
        if (dirtyCheckbox.isChecked()) checkboxes.put("dirty_car");
        if (driverViolatedRulesCheckbox.isChecked()) checkboxes.put("bad_driving");
        if (otherCheckbox1.isChecked()) checkboxes.put("other");
        if (driverWithGoodGroomingCheckbox.isChecked()) checkboxes.put("good_presentation");
        if (cleanCarCheckbox.isChecked()) checkboxes.put("clean_car");
        if (driveCarefullyCheckbox.isChecked()) checkboxes.put("good_driving");
        if (other2Checkbox.isChecked()) checkboxes.put("other");

        // The free comment counts only while its box is shown, i.e. while an "other" is ticked.
        String otherComments = relativeLayoutComment.getVisibility() == View.VISIBLE
                ? commentEditText.getText().toString() : "";
        // Serialised as a string under user_comment. For example, with only the dirty-car box
        // ticked it gives {"checkboxes":["dirty_car"],"other_comments":""}.
        JSONObject comment = new JSONObject();
        try {
            comment.put("checkboxes", checkboxes);
            comment.put("other_comments", otherComments);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("user_request_id", datum.getId());
        // The stars are truncated and raised to at least 1. For example, 3.5 stars send 3, and an
        // untouched bar at 0 sends 1.
        map.put("user_rating", Math.max(1, (int) ratingBar.getRating()));
        map.put("user_comment", comment.toString());
        // The loader shown here is hidden again in onRated once a success arrives.
        showLoading();
        presenter.rate(map);
    }

    /**
     * MainActivity sees the rated ride and closes the trip (the server no longer lists it), then
     * the status polling resumes at once.
     */
    private void onRated() {
        hideLoading();
        // Needs both a ride and a MainActivity host. Otherwise the ride is not marked, and only
        // the broadcast and the dismiss run.
        if (BaseActivity.DATUM != null && getActivity() instanceof MainActivity) {
            BaseActivity.DATUM.setUserRated(true);
            ((MainActivity) getActivity()).changeFlow(BaseActivity.DATUM.getStatus());
        }
        // The intent is built in every case but is only sent when activity() returns non-null.
        Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
        intent.putExtra("pause_status_check", false);
        if (activity() != null) {
            activity().sendBroadcast(intent);
        }
        // dismissAllowingStateLoss lets the sheet close even when the callback arrives after the
        // host has saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onSuccess(Message message) {
        onRated();
    }

    /**
     * Both success overloads end the same way, so neither payload is read.
     */
    @Override
    public void onSuccess(Object object) {
        onRated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when initView ran without an activity, in which case there is nothing to remove.
        if (keyboardToggleListener != null) {
            KeyboardUtils.removeKeyboardToggleListener(keyboardToggleListener);
        }
    }
}
