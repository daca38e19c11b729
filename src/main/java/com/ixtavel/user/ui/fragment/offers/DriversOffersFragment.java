/*
 * Runs the rider's screen while a ride request waits for drivers: it lists drivers' pending
 * offers, lets the rider raise their own offer with a slider, and walks a cancel flow through
 * chained dialogs. initView binds the views. If BaseActivity.DATUM holds a request, it fills the
 * offer lists, starts the chronometer and schedules noDriversTask after wait_milliseconds.
 * updateDriversView later refreshes the driver list from newer request data. Accept, reject,
 * update and cancel go through DriversOffersPresenter, which answers through the onSuccess… and
 * onError callbacks. All dialogs share the single alertDialog field, and opening or closing them
 * broadcasts a "pause_status_check" flag on the "INTENT_FILTERcom.ixtavel.user" action to the
 * host.
 */
package com.ixtavel.user.ui.fragment.offers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.common.Bitmaps;
import com.ixtavel.user.common.SimpleAlertDialog;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataOffer;
import com.ixtavel.user.data.network.model.DataOfferObj;
import com.ixtavel.user.data.network.model.Datum;
import com.ixtavel.user.ui.activity.blocked.BlockedActivity;
import com.ixtavel.user.ui.adapter.OfferAdapter;
import com.ixtavel.user.ui.adapter.OfferInterface;
import com.google.android.material.slider.Slider;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

/**
 * Fragment that acts as the presenter's view through DriversOffersIView. Through OfferInterface it
 * also receives accept and reject clicks from the rows of OfferAdapter.
 */
public class DriversOffersFragment extends BaseFragment implements DriversOffersIView, OfferInterface {
    public static final int DEFAULT_OFFER_STATE = 0;
    @BindView(R.id.offers_recyclerview)
    public RecyclerView offersRecyclerview;
    @BindView(R.id.offer_cost_textview)
    public TextView offerCostTextview;
    @BindView(R.id.minimum_fare_textview)
    public TextView minimumFareTextview;
    @BindView(R.id.maximum_fare_textview)
    public TextView maximumFareTextview;
    @BindView(R.id.imageview_fire)
    public ImageView imageviewFire;
    @BindView(R.id.comments_textview)
    public AppCompatEditText commentsTextview;
    @BindView(R.id.offer_discount_textview)
    public TextView offerDiscountTextview;
    @BindView(R.id.slider)
    public Slider slider;
    @BindView(R.id.bottom_update_offer_layout)
    public LinearLayout bottomLinearLayout;
    @BindView(R.id.chronometer)
    public Chronometer chronometer;
    @BindView(R.id.avatar_imageview)
    public ImageView avatarImageView;
    @BindView(R.id.view_loading)
    public View viewLoading;
    @BindView(R.id.dots_lottie)
    public LottieAnimationView dotsLottie;
    /**
     * Main-looper handler that holds the pending noDriversTask. initView(Datum) arms it, the
     * no-drivers dialog's dismiss re-arms it, and onDestroy clears it.
     */
    public Handler timeoutHandler;
    private ColorStateList sliderStateList;
    /**
     * One slot shared by every dialog on this screen. Each new dialog overwrites it, so onPause
     * and the success callbacks dismiss only the most recently opened one.
     */
    private Dialog alertDialog;
    private OfferAdapter adapter;
    private DriversOffersPresenter<DriversOffersFragment> presenter = new DriversOffersPresenter<>();
    /**
     * Offers made by drivers whose status is SENT. When the timeout fires, noDriversTask checks
     * whether this list is empty.
     */
    private List<DataOfferObj> listDriversOffers = new ArrayList<>();
    /**
     * The rider's own SENT offers. Only the first entry feeds the price display and the slider.
     */
    private List<DataOfferObj> listMineOffers = new ArrayList<>();
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Driver-offer count at the last "ambassadors_new_offers" event, so the event is logged only
     * when the count changes.
     */
    private int ambassadorsOfferNumber = 0;
    /**
     * Set each time alertCancelComment opens, and null before that, which is why
     * setStartServiceButtonEnable checks both of these fields for null.
     */
    private EditText cancelReasonEditText;
    private Button sendCancelButton;
    /**
     * Set by the no-drivers dialog's new-ride button and read in that dialog's dismiss listener to
     * decide whether to cancel the request. onError clears it.
     */
    private Boolean retry = false;
    /**
     * Elapsed-realtime of the last accepted click, used for the one-second debounce in
     * onViewClicked.
     */
    private long mLastClickTime;
    /**
     * Rounded amount of the rider's own offer. An update is sent only when the slider is above it,
     * and the first slider move is logged against it.
     */
    private int currentAmount;
    /**
     * True until the first slider change, so only that first change is logged as an increase or a
     * decrease.
     */
    private Boolean firstSliderMove = true;
    private long milliseconds_on_second = 1000;
    private long wait_seconds = 240;
    /**
     * 240 × 1000 = 240000 ms, which is four minutes before the no-drivers check runs.
     */
    private long wait_milliseconds = wait_seconds * milliseconds_on_second;
    public Runnable noDriversTask;

    /**
     * Static entry point that only re-runs setStartServiceButtonEnable on the given fragment,
     * refreshing the comment dialog's send button.
     */
    public static void updateSendButtonState(DriversOffersFragment driversOffersFragment) {
        driversOffersFragment.setStartServiceButtonEnable();
    }

    /**
     * First step of the cancel flow. It logs the attempt and shows a confirm dialog, and "yes"
     * moves on to alertCancelOptions. The pause broadcast is delayed by one second, and dismissing
     * the dialog sends the matching resume.
     */
    private void alertCancel() {
        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, BaseActivity.DATUM.getId());
        mFirebaseAnalytics.logEvent("cancel_ride_onsearch", bundle);

        Handler pauseHandler = new Handler(Looper.getMainLooper());
        Runnable pauseTask = new Runnable() {
            @Override
            public void run() {
                Intent pauseStatusIntent = new Intent("INTENT_FILTERcom.ixtavel.user");
                pauseStatusIntent.putExtra("pause_status_check", true);
                if (activity() != null) {
                    activity().sendBroadcast(pauseStatusIntent);
                }
            }
        };
        pauseHandler.postDelayed(pauseTask, 1000);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme);

        View dialogView = getLayoutInflater().inflate(R.layout.fragment_service_flow_cancel_dialog, null);
        alertDialogBuilder.setView(dialogView);

        ImageButton backButton = (ImageButton) dialogView.findViewById(R.id.back_button);
        Button cancelButton = (AppCompatButton) dialogView.findViewById(R.id.no_button);
        Button yesButton = (AppCompatButton) dialogView.findViewById(R.id.yes_buttton);

        // Stored in the shared field so that onPause and the success callbacks can close it.
        alertDialog = alertDialogBuilder.create();

        alertDialog.show();

        backButton.setOnClickListener(view -> alertDialog.cancel());
        cancelButton.setOnClickListener(view -> alertDialog.cancel());
        yesButton.setOnClickListener(view -> {
            // cancel() fires this dialog's dismiss listener, which sends the resume, before the
            // options dialog opens and schedules its own delayed pause.
            alertDialog.cancel();
            alertCancelOptions();
        });

        alertDialog.setOnDismissListener(dialogInterface -> {
            // If the dialog closes within the first second, the pause that is still pending is
            // dropped, so it can never arrive after the resume sent here.
            pauseHandler.removeCallbacks(pauseTask);
            Intent resumeStatusIntent = new Intent("INTENT_FILTERcom.ixtavel.user");
            resumeStatusIntent.putExtra("pause_status_check", false);
            if (activity() != null) {
                activity().sendBroadcast(resumeStatusIntent);
            }
        });
    }

    /**
     * Free-text reason step of the cancel flow. The send button gets no click listener until the
     * text watcher sees non-empty text, and the back button returns to the options list.
     */
    private void alertCancelComment() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent pauseStatusIntent = new Intent("INTENT_FILTERcom.ixtavel.user");
                pauseStatusIntent.putExtra("pause_status_check", true);
                // Same delayed pause as in alertCancelOptions. It is skipped if this dialog was
                // closed within the second.
                if (activity() != null && alertDialog != null && alertDialog.isShowing()) {
                    activity().sendBroadcast(pauseStatusIntent);
                }
            }
        }, 1000);


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme);

        View dialogView = getLayoutInflater().inflate(R.layout.fragment_service_flow_cancel_comment_dialog, null);
        alertDialogBuilder.setView(dialogView);

        ImageButton backButton = (ImageButton) dialogView.findViewById(R.id.back_button);

        // These fields are overwritten each time this dialog opens, so setStartServiceButtonEnable
        // always works on the newest dialog's views.
        cancelReasonEditText = (EditText) dialogView.findViewById(R.id.cancel_reason);

        sendCancelButton = (Button) dialogView.findViewById(R.id.send_button);

        alertDialog = alertDialogBuilder.create();

        alertDialog.show();

        TextWatcher cancelEditTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every keystroke, so clearing the text detaches the send action
                // again.
                setStartServiceButtonEnable();
            }
        };
        cancelReasonEditText.addTextChangedListener(cancelEditTextWatcher);

        backButton.setOnClickListener(view -> {
            alertDialog.cancel();
            alertCancelOptions();
        });

        alertDialog.setOnDismissListener(dialogInterface -> {
            Intent resumeStatusIntent = new Intent("INTENT_FILTERcom.ixtavel.user");
            resumeStatusIntent.putExtra("pause_status_check", false);
            if (activity() != null) {
                activity().sendBroadcast(resumeStatusIntent);
            }
        });
    }

    /**
     * Second step of the cancel flow. Five rows cancel at once with a fixed reason string,
     * "another reason" opens alertCancelComment, and back returns to alertCancel.
     */
    private void alertCancelOptions() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent pauseStatusIntent = new Intent("INTENT_FILTERcom.ixtavel.user");
                // The pause is posted a second late so that it lands after the resume broadcast
                // from the dismiss listener of the dialog cancelled just before this one was
                // opened. Sent at once, that resume could arrive later and undo it. If the
                // activity is gone or the dialog closed by then, nothing is sent.
                pauseStatusIntent.putExtra("pause_status_check", true);
                if (activity() != null && alertDialog != null && alertDialog.isShowing()) {
                    activity().sendBroadcast(pauseStatusIntent);
                }
            }
        }, 1000);


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme);

        View dialogView = getLayoutInflater().inflate(R.layout.fragment_service_flow_cancel_options_dialog, null);
        alertDialogBuilder.setView(dialogView);

        ImageButton backButton = (ImageButton) dialogView.findViewById(R.id.back_button);

        LinearLayout noAppOptionLayout = (LinearLayout) dialogView.findViewById(R.id.no_app_option_layout);

        LinearLayout driverAskedCancellationOptionLayout = (LinearLayout) dialogView.findViewById(R.id.driver_asked_to_cancel_option_layout);

        LinearLayout differentVehicleOrDriverOptionLayout = (LinearLayout) dialogView.findViewById(R.id.different_vehicle_or_driver_option_layout);

        LinearLayout askForAnotherServiceOptionLayout = (LinearLayout) dialogView.findViewById(R.id.ask_for_another_service_option_layout);

        LinearLayout driverDelayedOptionLayout = (LinearLayout) dialogView.findViewById(R.id.driver_delayed_option_layout);

        LinearLayout anotherReasonOptionLayout = (LinearLayout) dialogView.findViewById(R.id.another_reason_option_layout);

        alertDialog = alertDialogBuilder.create();

        alertDialog.show();

        backButton.setOnClickListener(view -> {
            alertDialog.cancel();
            alertCancel();
        });

        // The preset rows do not close the dialog themselves. It stays up while the cancel request
        // runs, until something dismisses alertDialog, such as onSuccess or onPause.
        noAppOptionLayout.setOnClickListener(view -> {
            cancelTrip(getString(R.string.driver_wants_to_take_trip_without_the_app));
        });

        driverAskedCancellationOptionLayout.setOnClickListener(view -> {
            cancelTrip(getString(R.string.driver_asked_to_cancel));
        });

        differentVehicleOrDriverOptionLayout.setOnClickListener(view -> {
            cancelTrip(getString(R.string.different_vehicle_or_driver));
        });

        askForAnotherServiceOptionLayout.setOnClickListener(view -> {
            cancelTrip(getString(R.string.ask_for_other_service));
        });

        driverDelayedOptionLayout.setOnClickListener(view -> {
            cancelTrip(getString(R.string.driver_delayed));
        });

        anotherReasonOptionLayout.setOnClickListener(view -> {
            // Cancelling first sends this dialog's resume broadcast, and the comment dialog then
            // schedules its own delayed pause.
            alertDialog.cancel();
            alertCancelComment();
        });

        alertDialog.setOnDismissListener(dialogInterface -> {
            Intent resumeStatusIntent = new Intent("INTENT_FILTERcom.ixtavel.user");
            resumeStatusIntent.putExtra("pause_status_check", false);
            if (activity() != null) {
                activity().sendBroadcast(resumeStatusIntent);
            }
        });
    }

    /**
     * Generic message dialog with an icon. The message text is compared to string resources to
     * pick a variant: update_offer_success relabels the button, and out_of_range turns it into a
     * "coverage" link.
     */
    private void alertError(String error, int imageResId) {
        alertDialog = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_register_dialog);
        alertDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView tvMsg = (TextView) alertDialog.findViewById(R.id.alert_textview);
        Button btnOk = (AppCompatButton) alertDialog.findViewById(R.id.review_button);
        ImageButton cancelButton = (ImageButton) alertDialog.findViewById(R.id.back_button);
        ImageView alertImageView = (ImageView) alertDialog.findViewById(R.id.alert_image);

        // imageResId must be a drawable resource. The caller in onViewClicked and onError passes
        // ic_exclamation_box.
        alertImageView.setImageDrawable(getResources().getDrawable(imageResId));

        tvMsg.setText(error);

        alertDialog.show();

        // The variant is chosen by comparing the message with localized strings, so callers must
        // pass exactly getString of those resources.
        if (error.equals(getString(R.string.update_offer_success))) {
            btnOk.setText(getString(R.string.okay));
        }
        btnOk.setOnClickListener(view -> alertDialog.cancel());

        cancelButton.setOnClickListener(view -> alertDialog.dismiss());
        if (error.equals(getString(R.string.out_of_range))) {
            btnOk.setText(getString(R.string.coverage));
            cancelButton.setVisibility(View.VISIBLE);
            // For out_of_range, the main button opens a fixed URL through ACTION_VIEW in whatever
            // app handles it, then closes the dialog.
            btnOk.setOnClickListener(view -> {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.google.com/maps/d/edit?mid=1WLPHeydii9Dm61ev-eN6GOQHzZDMtcwo&usp=sharing"));
                activity().startActivity(i);
                alertDialog.cancel();
            });
            cancelButton.setOnClickListener(view -> alertDialog.dismiss());
            // Both cancel() and dismiss() end here, so either button broadcasts removeDAddress,
            // and so does onPause when it closes this dialog.
            alertDialog.setOnDismissListener(dialogInterface -> {
                Intent removeAddressIntent = new Intent("INTENT_FILTERcom.ixtavel.user");
                removeAddressIntent.putExtra("removeDAddress", true);
                if (activity() != null) {
                    activity().sendBroadcast(removeAddressIntent);
                }
            });
        }
    }

    /**
     * Run by noDriversTask when no driver offer exists at timeout. Unlike the cancel dialogs, it
     * sends the pause at once, replaces any open dialog, and ignores touches outside. Both buttons
     * close it.
     */
    private void alertNoDrivers() {
        Intent pauseStatusIntent = new Intent("INTENT_FILTERcom.ixtavel.user");
        pauseStatusIntent.putExtra("pause_status_check", true);
        if (activity() != null) {
            activity().sendBroadcast(pauseStatusIntent);
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme);

        View dialogView = getLayoutInflater().inflate(R.layout.fragment_searching_nooffers_dialog, null);
        alertDialogBuilder.setView(dialogView);

        Button newRideButton = (AppCompatButton) dialogView.findViewById(R.id.new_ride_button);
        Button retryRideButton = (AppCompatButton) dialogView.findViewById(R.id.retry_ride_button);

        if (alertDialog != null) {
            // Closes the dialog currently in the shared field before the field is overwritten, so
            // only the new dialog stays referenced.
            alertDialog.dismiss();
        }
        alertDialog = alertDialogBuilder.create();

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        newRideButton.setOnClickListener(view -> {
            // Set before cancel() so that the dismiss listener, which runs during cancel(),
            // already sees it. The "retry_trip_from_offer" key is also stored for the host to
            // read.
            retry = true;
            SharedHelper.putKey(getActivity(), "retry_trip_from_offer", true);
            alertDialog.cancel();
            Bundle bundle = new Bundle();
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, BaseActivity.DATUM.getId());
            mFirebaseAnalytics.logEvent("push_new_ride_offer", bundle);
        });

        retryRideButton.setOnClickListener(view -> {
            alertDialog.cancel();
            Bundle bundle = new Bundle();
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, BaseActivity.DATUM.getId());
            mFirebaseAnalytics.logEvent("push_retry_offer", bundle);
        });

        alertDialog.setOnDismissListener(dialogInterface -> {
            Intent pauseStatusIntentFalse = new Intent("INTENT_FILTERcom.ixtavel.user");
            pauseStatusIntentFalse.putExtra("pause_status_check", false);
            if (activity() != null) {
                activity().sendBroadcast(pauseStatusIntentFalse);
            }
            // Every way of closing the dialog restarts the elapsed-time display and waits another
            // 240 s before checking for offers again.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            // Removing before posting keeps at most one no-drivers check pending.
            timeoutHandler.removeCallbacks(noDriversTask);
            timeoutHandler.postDelayed(noDriversTask, wait_milliseconds);
            // Only the new-ride path cancels the current request, with the change_of_plans reason.
            // Retry just keeps waiting.
            if (retry) {
                showLoading();
                Datum currentRequest = BaseActivity.DATUM;
                HashMap<String, Object> map = new HashMap<>();
                map.put("request_id", currentRequest.getId());
                map.put("cancel_reason", getString(R.string.change_of_plans));
                presenter.cancelRequest(String.valueOf(currentRequest.getId()), map);
            }
        });
    }

    /**
     * Sends the cancel request with the chosen reason and logs "cancel_ride_success" with the
     * service type, status, reason and waiting time. When BaseActivity.DATUM is null, nothing
     * happens and no loading view is shown.
     */
    private void cancelTrip(String reason) {
        if (BaseActivity.DATUM != null) {
            showLoading();
            Datum currentRequest = BaseActivity.DATUM;
            HashMap<String, Object> map = new HashMap<>();
            map.put("request_id", currentRequest.getId());
            map.put("cancel_reason", reason);
            presenter.cancelRequest(String.valueOf(currentRequest.getId()), map);

            Bundle bundle = new Bundle();
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, currentRequest.getId());
            bundle.putString("service_type", currentRequest.getServiceType().getName());
            bundle.putString("ride_status", currentRequest.getStatus());
            bundle.putString("reason", reason);

            // waiting_time is the time since the stored "start_trip_date", in seconds. For
            // example, a start 95,400 ms ago gives 95. A missing key skips the field, and a parse
            // failure only prints the stack trace.
            String startTripDateString = SharedHelper.getKey(activity(), "start_trip_date", "");
            if (!startTripDateString.isEmpty()) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                try {
                    Date startTripDate = format.parse(startTripDateString);
                    long millis = Calendar.getInstance().getTime().getTime() - startTripDate.getTime();
                    bundle.putLong("waiting_time", TimeUnit.MILLISECONDS.toSeconds(millis));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mFirebaseAnalytics.logEvent("cancel_ride_success", bundle);
        }
    }

    /**
     * Switches the comment dialog's send button between two states. Non-empty text gives the
     * active drawable and a listener that cancels just as cancelTrip does, but with the typed
     * reason. Empty text gives the disabled drawable and no listener. It does nothing before the
     * comment dialog has been opened.
     */
    private void setStartServiceButtonEnable() {
        if ((cancelReasonEditText != null) && (sendCancelButton != null)) {
            if (!cancelReasonEditText.getEditableText().toString().isEmpty()) {
                sendCancelButton.setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.gradientbutton_rounded, null));
                sendCancelButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                sendCancelButton.setOnClickListener(null);
                sendCancelButton.setOnClickListener(btnStartServiceView -> {
                    if (BaseActivity.DATUM != null) {
                        showLoading();
                        Datum currentRequest = BaseActivity.DATUM;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("request_id", currentRequest.getId());
                        // The reason is read at click time, so the text sent is whatever is in the
                        // box at that moment.
                        map.put("cancel_reason", cancelReasonEditText.getEditableText().toString());
                        presenter.cancelRequest(String.valueOf(currentRequest.getId()), map);

                        Bundle bundle = new Bundle();
                        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, currentRequest.getId());
                        bundle.putString("service_type", currentRequest.getServiceType().getName());
                        bundle.putString("ride_status", currentRequest.getStatus());
                        bundle.putString("reason", cancelReasonEditText.getEditableText().toString());

                        String startTripDateString = SharedHelper.getKey(activity(), "start_trip_date", "");
                        if (!startTripDateString.isEmpty()) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                            try {
                                Date startTripDate = format.parse(startTripDateString);
                                long millis = Calendar.getInstance().getTime().getTime() - startTripDate.getTime();
                                bundle.putLong("waiting_time", TimeUnit.MILLISECONDS.toSeconds(millis));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mFirebaseAnalytics.logEvent("cancel_ride_success", bundle);
                    }
                });

            } else {
                sendCancelButton.setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.gradientbutton_rounded_disabled, null));
                sendCancelButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                sendCancelButton.setOnClickListener(null);
            }
        }
    }

    /**
     * Called by OfferAdapter through OfferInterface. The presenter gets the offer id as a string,
     * and onSuccessAccepted or onError ends the loading state.
     */
    @Override
    public void acceptOffer(DataOfferObj offerObj) {
        showLoading();
        presenter.acceptOffer(offerObj.getId().toString());
    }

    /**
     * Setup order matters: views are bound and the presenter attached first, and noDriversTask and
     * timeoutHandler are created before initView(Datum), which posts that task. Without an active
     * request, only the views are bound and no timer runs.
     */
    @Override
    public View initView(View mainView) {
        ButterKnife.bind(this, mainView);
        presenter.attachView(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity());

        // ColorStateList takes the first state set that matches. Since every entry is green, the
        // slider's track and thumb are green in any state.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, //enabled
                new int[]{-android.R.attr.state_enabled}, //disabled
                new int[]{-android.R.attr.state_checked}, //unchecked
                new int[]{android.R.attr.state_active} //active
        };

        int[] colors = new int[]{
                Color.GREEN,
                Color.GREEN,
                Color.GREEN,
                Color.GREEN
        };

        sliderStateList = new ColorStateList(states, colors);

        // Shows the "no drivers" dialog when no driver offer arrived in time
        noDriversTask = () -> {
            // A null list counts as empty, so the dialog shows.
            if (listDriversOffers == null || listDriversOffers.size() == 0) {
                alertNoDrivers();
            }
        };

        timeoutHandler = new Handler(Looper.getMainLooper());

        Datum datum = BaseActivity.DATUM;
        if (datum != null) {
            initView(datum);
        }
        return mainView;
    }

    @Override
    public void onDestroy() {
        // Stops the chronometer and drops the pending no-drivers check so alertNoDrivers cannot
        // run after the fragment is destroyed.
        super.onDestroy();
        chronometer.stop();
        timeoutHandler.removeCallbacks(noDriversTask);
    }

    /**
     * Handles any failed presenter call. HTTP failures are reported to Crashlytics together with
     * the request URL. A 403 opens BlockedActivity and finishAffinity closes the activities below
     * it in the task, and a 404 shows an error dialog. Other codes and non-HTTP errors only hide
     * the loading view. Clearing retry means a later dismiss of the no-drivers dialog will not
     * cancel again.
     */
    @Override
    public void onError(Throwable e) {
        hideLoading();
        retry = false;

        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("screen", "DriversOffersFragment");
            crashlytics.setCustomKey("url", ((HttpException) e).response().raw().request().url().url().toString());
            FirebaseCrashlytics.getInstance().recordException(e);

            retrofit2.Response errorResponse = ((HttpException) e).response();
            Integer statusCode = ((HttpException) e).code();

            switch (statusCode) {
                case 403: {
                    Intent i = new Intent(activity(), BlockedActivity.class);
                    startActivity(i);
                    if (getActivity() != null) {
                        getActivity().finishAffinity();
                    }
                }
                break;
                case 404: {
                    alertError(getString(R.string.internal_server_error), R.drawable.ic_exclamation_box);
                }
                break;
            }
        }
    }

    @Override
    public void onPause() {
        // Closes the current dialog when the screen is paused. Its dismiss listener then runs,
        // sending the resume broadcast or re-arming the no-drivers timer, depending on which
        // dialog it was.
        super.onPause();
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    /**
     * Cleanup after a cancel request succeeds. It unsubscribes from the messaging topic named by
     * the request id, deletes "driver_arrived", broadcasts removeDAddress and a resume, and clears
     * the shared request.
     */
    @Override
    public void onSuccess(Object data) {
        hideLoading();

        if (BaseActivity.DATUM != null) {
            // The topic name comes from BaseActivity.DATUM, so this must run before DATUM is set
            // to null a few lines below.
            FirebaseMessaging.getInstance().unsubscribeFromTopic(String.valueOf(BaseActivity.DATUM.getId()));
        }
        SharedHelper.deleteKey(getContext(), "driver_arrived");

        Intent sendInformationIntent = new Intent("INTENT_FILTERcom.ixtavel.user");
        sendInformationIntent.putExtra("removeDAddress", true);
        sendInformationIntent.putExtra("pause_status_check", false);

        // Cleared here, before the broadcast is sent.
        BaseActivity.DATUM = null;

        if (activity() != null) {
            activity().sendBroadcast(sendInformationIntent);
        }

        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Accepting an offer ends the search in the same way as a cancel does, so it repeats the
     * cleanup of onSuccess: topic, "driver_arrived", broadcast and clearing the shared request.
     */
    @Override
    public void onSuccessAccepted(DataOffer offer) {
        hideLoading();
        if (BaseActivity.DATUM != null) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(String.valueOf(BaseActivity.DATUM.getId()));
        }
        SharedHelper.deleteKey(getContext(), "driver_arrived");

        Intent sendInformationIntent = new Intent("INTENT_FILTERcom.ixtavel.user");
        sendInformationIntent.putExtra("removeDAddress", true);
        sendInformationIntent.putExtra("pause_status_check", false);

        BaseActivity.DATUM = null;

        if (activity() != null) {
            activity().sendBroadcast(sendInformationIntent);
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Only hides the loading view and closes any dialog. The driver list changes only when
     * updateDriversView receives new request data.
     */
    @Override
    public void onSuccessRejected(DataOffer offer) {
        hideLoading();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onSuccessUpdate(DataOffer offer) {
        hideLoading();
        new SimpleAlertDialog(getContext(), true)
                .showBackButton(false)
                .setMessage(getString(R.string.update_offer_success))
                .setIcon(R.drawable.ic_smile)
                .setYesButton(getString(R.string.understood), () -> {
                })
                .show();
    }

    /**
     * Handles the update and cancel buttons behind a one-second debounce. For example, clicks at
     * 5000 and 5600 ms elapsed: the second is ignored (600 < 1000), and a click at 6100 passes
     * (1100 since the last accepted click).
     */
    @OnClick({R.id.cancel, R.id.update_button})
    public void onViewClicked(View view) {

        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {
            case R.id.update_button: {
                Datum currentRequest = BaseActivity.DATUM;
                if (currentRequest != null) {
                    // Only a raise is sent. A slider value equal to or below currentAmount shows
                    // update_offer_error. The amount is rounded up, so 1549.3 is sent as 1550.
                    if (slider.getValue() > currentAmount) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_request_id", currentRequest.getId());
                        map.put("amount", (int) Math.ceil(slider.getValue()));
                        // The message field is added only when the comment box has text.
                        if ((commentsTextview.getText() != null) && !commentsTextview.getText().toString().isEmpty()) {
                            map.put("message", commentsTextview.getText().toString());
                        }

                        showLoading();

                        presenter.updateOffer(map);
                    } else {
                        alertError(getString(R.string.update_offer_error), R.drawable.ic_exclamation_box);
                    }
                }
                break;
            }
            case R.id.cancel: {
                alertCancel();
                break;
            }
        }
    }

    /**
     * Called by OfferAdapter through OfferInterface. onSuccessRejected or onError ends the loading
     * state.
     */
    @Override
    public void rejectOffer(DataOfferObj offerObj) {
        showLoading();
        presenter.rejectOffer(offerObj.getId().toString());
    }

    /**
     * Rebuilds the driver-offer list from scratch, keeping offers offered by PROVIDER with status
     * SENT, both compared case-insensitively. Because noDriversTask reads this list, these updates
     * decide whether the timeout dialog appears. With any offers, the list shows and the bottom
     * update panel hides; otherwise the panel shows.
     */
    public void updateDriversView(Datum offers) {
        listDriversOffers = new ArrayList<>();
        if (offers.getUserRequestOffers() != null) {
            for (DataOfferObj dataOfferObj : offers.getUserRequestOffers()) {
                if (dataOfferObj.getOfferedBy().equalsIgnoreCase("PROVIDER")
                        && dataOfferObj.getStatus().equalsIgnoreCase("SENT")) {
                    listDriversOffers.add(dataOfferObj);
                }
            }
            if (listDriversOffers.size() > 0) {
                offersRecyclerview.setVisibility(View.VISIBLE);
                bottomLinearLayout.setVisibility(View.GONE);
                // An event is logged only when the count changes. Going from 2 to 3 offers logs
                // offers=3, while a refresh that still has 3 logs nothing.
                if (listDriversOffers.size() != ambassadorsOfferNumber) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, BaseActivity.DATUM.getId());
                    bundle.putInt("offers", listDriversOffers.size());
                    mFirebaseAnalytics.logEvent("ambassadors_new_offers", bundle);
                    ambassadorsOfferNumber = listDriversOffers.size();
                }
                // The adapter is created once. Later calls hand it the newly built list and redraw
                // everything.
                if (adapter == null) {
                    adapter = new OfferAdapter(getActivity(), listDriversOffers);
                    adapter.offerInterface = this;
                    offersRecyclerview.setAdapter(adapter);
                } else {
                    adapter.updateOfferList(listDriversOffers);
                    adapter.notifyDataSetChanged();
                }
            } else {
                offersRecyclerview.setVisibility(View.GONE);
                bottomLinearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            offersRecyclerview.setVisibility(View.GONE);
            bottomLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the screen from the current request. It loads the avatar asynchronously, starts the
     * chronometer, arms the no-drivers timer and animates the loading view. It then splits the
     * request's SENT offers into the drivers' list and the rider's own list, and sets up the
     * price, slider and coupon display from the rider's first offer.
     */
    private void initView(Datum datum) {

        if (activity() != null) {
            String avatarUrl = SharedHelper.getKey(activity(), "user_picture", "");
            Bitmaps.getBitmapCircleFromURL(activity(), avatarUrl, bitmap -> avatarImageView.setImageBitmap(bitmap));
        }

        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();

        timeoutHandler.postDelayed(noDriversTask, wait_milliseconds);

        // viewLoading's background must be an AnimationDrawable, otherwise this cast throws.
        AnimationDrawable mBackgroundDrawable = (AnimationDrawable) viewLoading.getBackground();
        mBackgroundDrawable.setEnterFadeDuration(10);
        mBackgroundDrawable.setExitFadeDuration(300);
        mBackgroundDrawable.start();

        // Only listMineOffers is reset here. Driver offers are appended to the existing list.
        listMineOffers = new ArrayList<>();
        if (datum.getUserRequestOffers() != null) {
            for (DataOfferObj dataOfferObj : datum.getUserRequestOffers()) {
                if (dataOfferObj.getOfferedBy().equalsIgnoreCase("PROVIDER")
                        && dataOfferObj.getStatus().equalsIgnoreCase("SENT")) {
                    listDriversOffers.add(dataOfferObj);
                } else if (dataOfferObj.getOfferedBy().equalsIgnoreCase("USER")
                        && dataOfferObj.getStatus().equalsIgnoreCase("SENT")) {
                    listMineOffers.add(dataOfferObj);
                }
            }
        }

        if (listMineOffers.size() > 0) {
            // Round the own offer up to the next multiple of 50
            int mineOfferRounded = (listMineOffers.get(0).getAmount().intValue() + 49) / 50 * 50;
            // For example, 1230 gives (1230 + 49) / 50 = 25, then × 50 = 1250. An exact 1250 stays
            // 1250, because 1299 / 50 = 25.
            currentAmount = mineOfferRounded;

            // Locale.GERMAN groups thousands with a dot, so 12500 shows as "$12.500".
            String offerCost = String.format(Locale.GERMAN, "$%,d", mineOfferRounded);
            offerCostTextview.setText(offerCost);

            // The estimate bounds are read as doubles from SharedHelper and rounded up for
            // display.
            float estimatedMin = (float) SharedHelper.getDoubleKey(getActivity(), "estimated_min").doubleValue();
            float estimatedMax = (float) SharedHelper.getDoubleKey(getActivity(), "estimated_max").doubleValue();

            String minimumFare = String.format(Locale.GERMAN, "$%,d", (int) Math.ceil(estimatedMin));
            minimumFareTextview.setText(minimumFare);

            String maximumFare = String.format(Locale.GERMAN, "$%,d", (int) Math.ceil(estimatedMax));
            maximumFareTextview.setText(maximumFare);

            // The slider range is widened to include the rider's own offer. For example, estimates
            // 1000–2000 with an offer of 2250 give a range of 1000–2250, the value 2250 and steps
            // of 50. If either estimate is zero, the range is 0 to the offer and no step size is
            // set.
            if ((estimatedMin != 0) && (estimatedMax != 0)) {
                float validatedMin = Math.min(estimatedMin, mineOfferRounded);
                float validatedMax = Math.max(estimatedMax, mineOfferRounded);
                slider.setValueFrom(validatedMin);
                slider.setValueTo(validatedMax);
                slider.setValue(mineOfferRounded);
                slider.setStepSize(50);
            } else {
                slider.setValueFrom(0);
                slider.setValueTo(mineOfferRounded);
                slider.setValue(mineOfferRounded);
            }

            // With a coupon, the undiscounted price is shown struck through and the main price
            // shows the discount. For an amount coupon, 1250 − 300 = 950, and the result never
            // goes below 0. For a percent coupon, 10% of 1250 rounds to 125, giving 1125.
            if (SharedHelper.getBoolKey(getActivity(), "got_coupon", false)) {
                String mineOfferWithoutDiscount = String.format(Locale.GERMAN, "$%,d", mineOfferRounded);
                offerDiscountTextview.setVisibility(View.VISIBLE);
                offerDiscountTextview.setText(mineOfferWithoutDiscount);
                offerDiscountTextview.setPaintFlags(offerDiscountTextview.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                Integer discount = SharedHelper.getIntKey(getActivity(), "discount");
                String discountType = SharedHelper.getKey(getActivity(), "discount_type");
                imageviewFire.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_coupon_blue,
                        null));
                offerCostTextview.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));

                if (discountType.equals("amount")) {
                    String estimatedFareWithDiscount = String.format(Locale.ENGLISH, "$%,d",
                            Math.max(mineOfferRounded - discount, 0));
                    offerCostTextview.setText(estimatedFareWithDiscount);

                } else if (discountType.equals("percent")) {
                    Integer discountedOffer = mineOfferRounded - (int) Math.round(mineOfferRounded * discount / 100.0);
                    String estimatedFareWithDiscount = String.format(Locale.ENGLISH, "$%,d", discountedOffer);
                    offerCostTextview.setText(estimatedFareWithDiscount);
                }
            }

            slider.clearOnChangeListeners();
            // Recomputes the displayed price on every slider change, rounding the value up first.
            // Listeners are cleared just before so repeated setup adds only one.
            slider.addOnChangeListener((slider, value, fromUser) -> {
                if (firstSliderMove) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, BaseActivity.DATUM.getId());
                    bundle.putInt("previous_cost", currentAmount);
                    bundle.putInt("current_cost", (int) Math.ceil(value));

                    // Compared with currentAmount, so the first move reads as an increase only if
                    // it ends above the rider's offer.
                    if (Math.ceil(value) > currentAmount) {
                        mFirebaseAnalytics.logEvent("second_increase_slider", bundle);
                    } else {
                        mFirebaseAnalytics.logEvent("second_decrease_slider", bundle);
                    }
                    firstSliderMove = false;
                }
                if (SharedHelper.getBoolKey(getActivity(), "got_coupon", false)) {
                    Integer discount = SharedHelper.getIntKey(getActivity(), "discount");
                    String discountType = SharedHelper.getKey(getActivity(), "discount_type");

                    if (discountType.equals("amount")) {
                        // For example, value 1549.3 with a 300 discount: the ceiling is 1550, so
                        // 1250 is shown, and 1550 appears struck through.
                        Integer estimatedFare = (int) Math.max(Math.ceil(value) - discount, 0);
                        String estimatedFareWithDiscount = String.format(Locale.ENGLISH, "$%,d", estimatedFare);
                        String estimatedfareWithoutDiscount = String.format(Locale.GERMAN, "$%,d", (int) Math.ceil(value));
                        offerCostTextview.setText(estimatedFareWithDiscount);
                        offerDiscountTextview.setText(estimatedfareWithoutDiscount);
                    } else if (discountType.equals("percent")) {
                        // For example, value 1549.3 at 10%: the ceiling is 1550, 155 is taken off,
                        // and 1395 is shown.
                        Integer estimatedFare = ((int) Math.ceil(value)) - (int) (Math.round(Math.ceil(value) * discount / 100));
                        String estimatedfareWithoutDiscount = String.format(Locale.GERMAN, "$%,d", (int) Math.ceil(value));
                        String estimatedFareWithDiscount = String.format(Locale.ENGLISH, "$%,d", estimatedFare);
                        offerCostTextview.setText(estimatedFareWithDiscount);
                        offerDiscountTextview.setText(estimatedfareWithoutDiscount);
                    }
                } else {
                    String estimatedfare = String.format(Locale.GERMAN, "$%,d", (int) Math.ceil(value));
                    offerCostTextview.setText(estimatedfare);
                }
                // Re-applies the all-green tint list after each change.
                slider.setTrackTintList(sliderStateList);
                slider.setThumbTintList(sliderStateList);
            });
        }

        // Same show-or-hide rule as updateDriversView, applied to the offers found in the initial
        // request.
        if (listDriversOffers.size() > 0) {
            offersRecyclerview.setVisibility(View.VISIBLE);
            bottomLinearLayout.setVisibility(View.GONE);
            if (adapter == null) {
                adapter = new OfferAdapter(getActivity(), listDriversOffers);
                adapter.offerInterface = this;
                offersRecyclerview.setAdapter(adapter);
            } else {
                adapter.updateOfferList(listDriversOffers);
                adapter.notifyDataSetChanged();
            }
        } else {
            offersRecyclerview.setVisibility(View.GONE);
            bottomLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drivers_offers;
    }

    @Override
    public int getTheme() {
        return R.style.AppMaterialTheme;
    }
}
