/*
 * Shows the rating the user left for one past trip. It loads the trip whose request id comes in
 * the "selected_datum" extra, then fills in the finish date, the driver's name, the stars, a face
 * image and the reason checkboxes saved with that rating. The presenter is attached in initView
 * and detached in onDestroy, and its reply arrives in onSuccess or onError. The saved comment is a
 * JSON string holding a "checkboxes" array of reason keys and an "other_comments" text. Ratings 1
 * to 4 show the bad-reason group and 5 shows the good-reason group.
 */
package com.ixtavel.user.ui.activity.past_trip_detail;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.network.model.DataSingleTrip;
import com.ixtavel.user.data.network.model.DatumTrip;
import com.ixtavel.user.data.network.model.Provider;
import com.ixtavel.user.data.network.model.UserRequestRating;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class PastTripCommentActivity extends BaseActivity implements PastTripDetailIView {

    /**
     * These views are filled in by ButterKnife.bind in initView, so they are null before that call
     * and after unbinding.
     */
    @BindView(R.id.finished_at)
    public TextView finishedAt;
    @BindView(R.id.driver_name)
    public TextView driverName;
    @BindView(R.id.emoji_imageview)
    public ImageView emojiImageView;
    @BindView(R.id.rating_bar)
    public RatingBar ratingBar;
    @BindView(R.id.good_reasons_layout)
    public LinearLayout goodReasonsLayout;
    @BindView(R.id.bad_reasons_layout)
    public LinearLayout badReasonsLayout;
    @BindView(R.id.different_vehicle_or_driver_checkbox)
    public CheckBox differentVehicleOrDriverCheckbox;
    @BindView(R.id.dirty_car_checkbox)
    public CheckBox dirtyCheckbox;
    @BindView(R.id.driver_violated_rules_checkbox)
    public CheckBox driverViolatedRulesCheckbox;
    @BindView(R.id.driver_bad_grooming_checkbox)
    public CheckBox driverBadGroomingCheckbox;
    @BindView(R.id.driver_with_good_grooming_check_box)
    public CheckBox driverWithGoodGroomingCheckbox;
    @BindView(R.id.clean_car_checkbox)
    public CheckBox cleanCarCheckbox;
    @BindView(R.id.drive_carefully_checkbox)
    public CheckBox driveCarefullyCheckbox;
    @BindView(R.id.your_comments)
    public TextView yourComments;
    /**
     * The trip from the last successful reply, kept once onSuccess has read it.
     */
    private DatumTrip datum;

    private PastTripDetailPresenter<PastTripCommentActivity> presenter = new PastTripDetailPresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_past_trip_comment;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter.attachView(this);

        MvpApplication.getInstance().getNumberFormat();

        // getIntExtra falls back to 0 when the extra is missing, so 0 means there is no trip to
        // load.
        Integer currentUserRequestId = getIntent().getIntExtra("selected_datum", 0);

        // With no id, nothing is requested and the loading indicator is never shown, so the screen
        // stays empty.
        if (currentUserRequestId != 0) {
            // Every reply ends in onSuccess or onError, and both hide the indicator again.
            showLoading();
            presenter.getTripDetails(currentUserRequestId);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the attachView call in initView, so the presenter lets go of this activity
        // before it is destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        // Only HTTP errors are reported to Crashlytics and shown to the user. Other failures, such
        // as a lost connection, are only logged and show no toast.
        if (e instanceof HttpException) {
            FirebaseCrashlytics.getInstance().setCustomKey("screen", "PastTripCommentActivity");
            // The failing request's URL is saved as a custom key so the report shows which call
            // failed.
            FirebaseCrashlytics.getInstance().setCustomKey("url", ((HttpException) e).response().raw().request().url().url().toString());
            FirebaseCrashlytics.getInstance().recordException(e);
            Response<?> httpException = ((HttpException) e).response();

            try {
                // The error body is read as JSON, and "message" takes precedence over "error". For
                // example, a body of {"error":"x"} shows "x", and {} shows the generic text. If
                // the body is not JSON, no toast is shown and the parse error is logged.
                JSONObject object = new JSONObject(httpException.errorBody().string());
                if (object.has("message"))
                    Toast.makeText(activity(), object.optString("message"), Toast.LENGTH_SHORT).show();
                else if (object.has("error")) {
                    Toast.makeText(activity(), object.optString("error"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                Log.e("Error", String.valueOf(ex.getMessage()));
            }
        }
        Log.e("errore", String.valueOf(e.getMessage()));
    }

    @Override
    public void onSuccess(DataSingleTrip dataTrips) {

        hideLoading();
        if (dataTrips != null) {
            // The server sends times in UTC as "yyyy-MM-dd HH:mm:ss", and the date is shown in the
            // device's zone. So a trip that finished at 23:30 UTC shows the next day on a device
            // two hours ahead.
            SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            SimpleDateFormat outputTimeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());

            inputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            outputDateFormat.setTimeZone(TimeZone.getDefault());
            outputTimeFormat.setTimeZone(TimeZone.getDefault());

            datum = dataTrips.getData();

            Log.d("FFFF", "initView: " + datum);
            //*** set date **//
            String finishAt = "";
            // If the parse fails, finishAt stays "" and the date field is shown blank.
            try {
                Date dateStart = inputDateFormat.parse(datum.getFinishedAt());
                finishAt = outputDateFormat.format(dateStart);
                outputTimeFormat.format(dateStart);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            finishedAt.setText(finishAt);


            // Without a provider the driver name keeps its layout text.
            Provider provider = datum.getProvider();
            if (provider != null) {
                driverName.setText(String.format("%s %s", provider.getFirstName(), provider.getLastName()));
            }

            UserRequestRating userRequestRating = datum.getUserRequestRating();
            if (userRequestRating != null) {
                // The bar always shows at least one star, so a stored 0 shows as 1. The face
                // switch and the checks below still use the raw value, so for 0 no face is set and
                // neither reason group is changed.
                int rating = userRequestRating.getUserRating();
                if (rating < 1) {
                    ratingBar.setRating(1.0f);
                } else {
                    ratingBar.setRating(rating);
                }

                emojiImageView.setVisibility(View.VISIBLE);
                // Each value from 1 to 5 selects one face. Any other value leaves the image view
                // visible with whatever image it already had.
                switch (rating) {
                    case 1: {
                        emojiImageView.setImageResource(R.drawable.ic_cry);
                        break;
                    }
                    case 2: {
                        emojiImageView.setImageResource(R.drawable.ic_worried);
                        break;
                    }
                    case 3: {
                        emojiImageView.setImageResource(R.drawable.ic_think);
                        break;
                    }
                    case 4: {
                        emojiImageView.setImageResource(R.drawable.ic_smile);
                        break;
                    }
                    case 5: {
                        emojiImageView.setImageResource(R.drawable.ic_ok);
                        break;
                    }
                }

                // Ratings 1 to 4 count as a complaint, so only the bad-reason checkboxes can be
                // shown.
                if (rating >= 1 && rating < 5) {
                    goodReasonsLayout.setVisibility(View.GONE);
                    badReasonsLayout.setVisibility(View.VISIBLE);

                    // Example: {"checkboxes":["dirty_car","bad_driving"],"other_comments":"late"}
                    // ticks the dirty-car and violated-rules boxes and shows "late". Keys that
                    // match no box are ignored.
                    if (userRequestRating.getUserComment() != null) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(userRequestRating.getUserComment());
                            // getJSONArray throws if "checkboxes" is missing, which jumps to the
                            // catch and also skips the free-text comment.
                            JSONArray check = jsonObject.getJSONArray("checkboxes");
                            ArrayList<String> checkboxes = new ArrayList<>();

                            for (int i = 0; i < check.length(); i++) {
                                checkboxes.add(check.getString(i));
                            }
                            ArrayList<String> checkboxesRemaining = new ArrayList<>(checkboxes);

                            for (String check_item : checkboxes) {
                                if (check_item.equals("different_car_or_driver")) {
                                    differentVehicleOrDriverCheckbox.setChecked(true);
                                    checkboxesRemaining.remove(check_item);
                                }
                                if (check_item.equals("dirty_car")) {
                                    dirtyCheckbox.setChecked(true);
                                    checkboxesRemaining.remove(check_item);
                                }
                                if (check_item.equals("bad_driving")) {
                                    driverViolatedRulesCheckbox.setChecked(true);
                                    checkboxesRemaining.remove(check_item);
                                }
                                if (check_item.equals("bad_presentation")) {
                                    driverBadGroomingCheckbox.setChecked(true);
                                    checkboxesRemaining.remove(check_item);
                                }
                            }

                            String mainComment = "";

                            // get throws if "other_comments" is missing. The boxes ticked above
                            // stay ticked, and the comment view is left as it was. An empty
                            // comment also leaves that view unchanged.
                            if (!((String) jsonObject.get("other_comments")).isEmpty()) {
                                mainComment = (String) jsonObject.get("other_comments");
                                yourComments.setVisibility(View.VISIBLE);
                                yourComments.setText(mainComment);
                            }

                        } catch (JSONException e) {
                            // Malformed JSON is only printed. The reason group stays visible with
                            // whatever was ticked before the failure.
                            e.printStackTrace();
                        }

                    }

                } else if (rating == 5) {
                    // A rating of 5 uses the good-reason group, with the keys good_presentation,
                    // clean_car and good_driving. Parsing works the same way as for low ratings.
                    goodReasonsLayout.setVisibility(View.VISIBLE);
                    badReasonsLayout.setVisibility(View.GONE);

                    if (userRequestRating.getUserComment() != null) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(userRequestRating.getUserComment());
                            JSONArray check = jsonObject.getJSONArray("checkboxes");
                            ArrayList<String> checkboxes = new ArrayList<>();

                            for (int i = 0; i < check.length(); i++) {
                                checkboxes.add(check.getString(i));
                            }
                            ArrayList<String> checkboxesRemaining = new ArrayList<>(checkboxes);

                            for (String check_item : checkboxes) {
                                if (check_item.equals("good_presentation")) {
                                    driverWithGoodGroomingCheckbox.setChecked(true);
                                    checkboxesRemaining.remove(check_item);
                                }
                                if (check_item.equals("clean_car")) {
                                    cleanCarCheckbox.setChecked(true);
                                    checkboxesRemaining.remove(check_item);
                                }
                                if (check_item.equals("good_driving")) {
                                    driveCarefullyCheckbox.setChecked(true);
                                    checkboxesRemaining.remove(check_item);
                                }

                            }

                            String mainComment = "";

                            if (!((String) jsonObject.get("other_comments")).isEmpty()) {
                                mainComment = (String) jsonObject.get("other_comments");
                                yourComments.setVisibility(View.VISIBLE);
                                yourComments.setText(mainComment);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }

    @OnClick({R.id.back_button})
    public void onViewClicked(View view) {
        // The back button is the only view bound to this handler. It closes the screen without
        // saving anything.
        if (view.getId() == R.id.back_button) {
            finish();
        }
    }

}
