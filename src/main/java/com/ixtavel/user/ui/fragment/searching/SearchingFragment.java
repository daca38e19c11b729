/*
 * Shows the waiting screen while a ride request looks for a driver, and handles cancelling that
 * request. initView starts a chronometer and posts a 240-second timeout on a main-thread handler.
 * When the timeout fires, a no-drivers dialog offers a new ride, a retry or a switch to an offer,
 * and closing that dialog restarts the clock. The cancel button opens a chain of dialogs (confirm,
 * reason list, free-text reason) that all share the single cancelDialog field, so each new dialog
 * replaces the previous reference. Cancellations go through SearchingPresenter, which reports back
 * through onSuccess or onError. onSuccess broadcasts the outcome to the activity and clears
 * BaseActivity.DATUM.
 */
package com.ixtavel.user.ui.fragment.searching;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import app.searching.listeners.SearchingAvatarListener;
import app.searching.listeners.SearchingCancelListener;
import app.searching.listeners.SearchingDismissAltListener;
import app.searching.listeners.SearchingDismissListener;
import app.searching.listeners.SearchingDismissSecondListener;
import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.common.Bitmaps;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.Datum;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

/**
 * Implements SearchingIView so the presenter attached in initView can report cancel results
 * through onSuccess and onError.
 */
public class SearchingFragment extends BaseFragment implements SearchingIView {

    @BindView(R.id.view_loading) public View viewLoading;
    @BindView(R.id.view_loading_taxi) public View viewLoadingTaxi;
    @BindView(R.id.chronometer) public Chronometer chronometer;
    @BindView(R.id.dots_lottie) public LottieAnimationView dotsLottie;
    @BindView(R.id.avatar_imageview) public ImageView avatarImageview;
    @BindView(R.id.indicator_imageview) public ImageView indicatorImageview;
    @BindView(R.id.looking_for_textview) public TextView lookingForTextview;
    /**
     * Holds whichever dialog is currently shown, since every alert method overwrites it; onPause,
     * onSuccess and alertNoDrivers dismiss it.
     */
    public Dialog cancelDialog;
    /**
     * Main-looper handler that owns the pending timeoutRunnable; onDestroy removes it, and the
     * no-drivers dismiss listener removes it before posting it again.
     */
    public Handler handler;
    public Runnable timeoutRunnable;
    private long lastStartChronTime;
    private SearchingPresenter<SearchingFragment> presenter = new SearchingPresenter<>();
    private long milliseconds_on_second = 1000;
    private long wait_seconds = 240;
    /**
     * 240 seconds times 1000 gives 240000 ms, the delay used for every timeout post.
     */
    private long wait_milliseconds = wait_seconds * milliseconds_on_second;
    private long remaining_milliseconds = wait_milliseconds;
    private EditText cancelReasonEditText;
    private Button sendCancelButton;
    /**
     * retry and changeToOffer record which no-drivers button was pressed, so the dismiss listener
     * and onSuccess know what the cancel call was for; fromRetry makes the confirm dialog's back
     * button return to the no-drivers dialog.
     */
    private Boolean retry = false, fromRetry = false, changeToOffer = false;
    private FirebaseAnalytics mFirebaseAnalytics;

    // Refreshes the send button of the cancel-comment dialog for the given fragment
    public static void updateSendButton(SearchingFragment fragment) {
        // A static bridge, so the anonymous TextWatcher in alertCancelComment can reach the
        // private button update.
        fragment.setStartServiceButtonEnable();
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_searching;
    }

    @Override public int getTheme() {
        return 0;
    }

    @Override public View initView(View view) {
        // Binding comes first because every step below uses the bound view fields.
        ButterKnife.bind(this, view);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity());

        // Stores the search start as local time in a pattern where 'Z' is only a literal;
        // cancelTrip and the send button parse it back with the same pattern to compute
        // waiting_time.
        java.util.Date dateObj = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault());
        SharedHelper.putKey(activity(), "start_trip_date", dateFormater.format(dateObj));

        if (activity() != null) {
            String url = SharedHelper.getKey(activity(), "user_picture", "");
            Bitmaps.getBitmapCircleFromURL(activity(), url, new SearchingAvatarListener(this));
            boolean isTaxi = SharedHelper.getBoolKey(activity(), "is_taxi", false);
            // Taxi requests swap the Lottie animation, the heading text, the indicator drawable
            // and which loading view is visible; other requests keep the layout defaults.
            if (isTaxi) {
                dotsLottie.setAnimation(R.raw.searching_taxi);
                lookingForTextview.setText(getString(R.string.looking_for_a_taxi));
                indicatorImageview.setImageDrawable(AppCompatResources.getDrawable(activity(), R.drawable.circle_yellow));
                viewLoading.setVisibility(View.GONE);
                viewLoadingTaxi.setVisibility(View.VISIBLE);
            }
        }

        // The chronometer and the timeout both start here, so the on-screen time and the 240 s
        // deadline count from the same moment.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        lastStartChronTime = SystemClock.elapsedRealtime();
        // Shows the no-drivers dialog once the wait time has run out
        timeoutRunnable = () -> {
            chronometer.stop();
            // isAdded keeps the dialog from being built after the fragment is detached, because
            // alertNoDrivers needs the fragment's context and inflater.
            if (isAdded()) {
                alertNoDrivers();
            }
        };
        handler = new Handler(Looper.getMainLooper());

        // Attaching the view lets presenter results reach onSuccess and onError.
        presenter.attachView(this);

        // Both loading backgrounds animate whichever one is visible, with a 10 ms fade-in and a
        // 300 ms fade-out between frames.
        AnimationDrawable frameAnimation = (AnimationDrawable) viewLoading.getBackground();
        frameAnimation.setEnterFadeDuration(10);
        frameAnimation.setExitFadeDuration(300);
        frameAnimation.start();
        AnimationDrawable frameAnimation2 = (AnimationDrawable) viewLoadingTaxi.getBackground();
        frameAnimation2.setEnterFadeDuration(10);
        frameAnimation2.setExitFadeDuration(300);
        frameAnimation2.start();

        // Schedules the no-drivers dialog after wait_milliseconds, which is 240000 ms.
        handler.postDelayed(timeoutRunnable, wait_milliseconds);

        return view;
    }

    /**
     * First dialog of the cancel chain: it logs cancel_ride_onsearch with the id from
     * BaseActivity.DATUM, then asks for confirmation. Yes moves to the reason list, and back
     * returns to the no-drivers dialog only when fromRetry is set.
     */
    private void alertCancel() {
        final Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, BaseActivity.DATUM.getId());
        mFirebaseAnalytics.logEvent("cancel_ride_onsearch", bundle);

        // After one second this broadcasts pause_status_check true, but only if the activity
        // exists and a dialog is showing; cancelDialog is read when the runnable runs, so the
        // check applies to whichever dialog is current then.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent pauseStatusCheck = TextBuilderUtils.buildExtraIntent("INTENT_FILTERcom.ixtavel.user", "pause_status_check", true);
                if (activity() != null && cancelDialog != null && cancelDialog.isShowing()) activity().sendBroadcast(pauseStatusCheck);
            }
        }, 1000);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme);
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.fragment_service_flow_cancel_dialog, null);
        builder.setView(alertLayout);

        ImageButton backBtn = alertLayout.findViewById(R.id.back_button);
        AppCompatButton yesBtn = alertLayout.findViewById(R.id.yes_buttton);
        AppCompatButton noBtn = alertLayout.findViewById(R.id.no_button);

        // The dialog is shown before its listeners are set; the lambdas read cancelDialog when
        // clicked, not when created.
        cancelDialog = builder.create();
        cancelDialog.show();

        backBtn.setOnClickListener(view -> {
            cancelDialog.cancel();
            if (fromRetry) {
                fromRetry = false;
                alertNoDrivers();
            }
        });
        yesBtn.setOnClickListener(view -> {
            cancelDialog.cancel();
            alertCancelOptions();
        });
        noBtn.setOnClickListener(new SearchingCancelListener(this));

        cancelDialog.setOnDismissListener(new SearchingDismissSecondListener(this));
    }

    /**
     * Free-text reason dialog; it keeps the reason field and send button in fields so
     * setStartServiceButtonEnable can toggle the button as the text changes.
     */
    private void alertCancelComment() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent pauseStatusCheck = TextBuilderUtils.buildExtraIntent("INTENT_FILTERcom.ixtavel.user", "pause_status_check", true);
                if (activity() != null && cancelDialog != null && cancelDialog.isShowing()) activity().sendBroadcast(pauseStatusCheck);
            }
        }, 1000);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme);
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.fragment_service_flow_cancel_comment_dialog, null);
        builder.setView(alertLayout);

        ImageButton backBtn = alertLayout.findViewById(R.id.back_button);
        cancelReasonEditText = alertLayout.findViewById(R.id.cancel_reason);
        sendCancelButton = alertLayout.findViewById(R.id.send_button);

        cancelDialog = builder.create();
        cancelDialog.show();

        // Each text change re-evaluates the send button; only onTextChanged does any work.
        TextWatcher textWatcher = new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSendButton(SearchingFragment.this);
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void afterTextChanged(Editable s) { }
        };

        // Until the first text change, the send button keeps whatever state the layout gives it.
        cancelReasonEditText.addTextChangedListener(textWatcher);

        // Back reopens the reason list instead of closing the chain.
        backBtn.setOnClickListener(view -> {
            cancelDialog.cancel();
            alertCancelOptions();
        });

        cancelDialog.setOnDismissListener(new SearchingDismissListener(this));
    }

    /**
     * Reason list: five fixed options cancel at once, using their string as cancel_reason. The
     * sixth option opens the free-text dialog, and back returns to the confirm dialog.
     */
    private void alertCancelOptions() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent pauseStatusCheck = TextBuilderUtils.buildExtraIntent("INTENT_FILTERcom.ixtavel.user", "pause_status_check", true);
                if (activity() != null && cancelDialog != null && cancelDialog.isShowing()) activity().sendBroadcast(pauseStatusCheck);
            }
        }, 1000);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme);
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.fragment_service_flow_cancel_options_dialog, null);
        builder.setView(alertLayout);

        ImageButton backBtn = alertLayout.findViewById(R.id.back_button);
        LinearLayout noAppOptionLayout = alertLayout.findViewById(R.id.no_app_option_layout);
        LinearLayout driverAskedToCancelOptionLayout = alertLayout.findViewById(R.id.driver_asked_to_cancel_option_layout);
        LinearLayout differentVehicleOrDriverOptionLayout = alertLayout.findViewById(R.id.different_vehicle_or_driver_option_layout);
        LinearLayout askForAnotherServiceOptionLayout = alertLayout.findViewById(R.id.ask_for_another_service_option_layout);
        LinearLayout driverDelayedOptionLayout = alertLayout.findViewById(R.id.driver_delayed_option_layout);
        LinearLayout anotherReasonOptionLayout = alertLayout.findViewById(R.id.another_reason_option_layout);

        cancelDialog = builder.create();
        cancelDialog.show();

        backBtn.setOnClickListener(view -> {
            cancelDialog.cancel();
            alertCancel();
        });
        // These options leave the dialog open; onSuccess dismisses it once the server confirms,
        // and onError leaves it showing.
        noAppOptionLayout.setOnClickListener(view -> cancelTrip(getString(R.string.driver_wants_to_take_trip_without_the_app)));
        driverAskedToCancelOptionLayout.setOnClickListener(view -> cancelTrip(getString(R.string.driver_asked_to_cancel)));
        differentVehicleOrDriverOptionLayout.setOnClickListener(view -> cancelTrip(getString(R.string.different_vehicle_or_driver)));
        askForAnotherServiceOptionLayout.setOnClickListener(view -> cancelTrip(getString(R.string.ask_for_other_service)));
        driverDelayedOptionLayout.setOnClickListener(view -> cancelTrip(getString(R.string.driver_delayed)));
        anotherReasonOptionLayout.setOnClickListener(view -> {
            cancelDialog.cancel();
            alertCancelComment();
        });

        cancelDialog.setOnDismissListener(new SearchingDismissAltListener(this));
    }

    /**
     * Runs when the timeout fires: it broadcasts pause_status_check true at once, replaces any
     * open dialog, and blocks closing by an outside touch. All three buttons cancel the dialog, so
     * every choice flows into the dismiss listener.
     */
    private void alertNoDrivers() {
        Intent pauseStatusCheck = TextBuilderUtils.buildExtraIntent("INTENT_FILTERcom.ixtavel.user", "pause_status_check", true);
        if (activity() != null) activity().sendBroadcast(pauseStatusCheck);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme);
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.fragment_searching_nooffers_dialog, null);
        builder.setView(alertLayout);

        AppCompatButton newRideBtn = alertLayout.findViewById(R.id.new_ride_button);
        AppCompatButton retryBtn = alertLayout.findViewById(R.id.retry_ride_button);
        AppCompatButton offerBtn = alertLayout.findViewById(R.id.offer_button);
        offerBtn.setVisibility(View.VISIBLE);

        // The previous dialog is dismissed before the field is overwritten, so it does not stay on
        // screen with no reference to it.
        if (cancelDialog != null) cancelDialog.dismiss();
        cancelDialog = builder.create();

        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.show();

        // New ride stores retry_trip in shared preferences and sets retry, which onSuccess turns
        // into a retry_trip extra.
        newRideBtn.setOnClickListener(view -> {
            retry = true;
            SharedHelper.putKey(getActivity(), "retry_trip", true);
            cancelDialog.cancel();

            final Bundle bundle = new Bundle();
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, BaseActivity.DATUM.getId());
            mFirebaseAnalytics.logEvent("push_new_ride_normal", bundle);
        });
        // Retry only closes the dialog and logs the event; the dismiss listener restarts the wait
        // without any cancel call.
        retryBtn.setOnClickListener(view -> {
            cancelDialog.cancel();

            final Bundle bundle = new Bundle();
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, BaseActivity.DATUM.getId());
            mFirebaseAnalytics.logEvent("push_retry_normal", bundle);
        });
        // Offer stores change_to_offer and sets changeToOffer; onSuccess then broadcasts without
        // retry_trip or removeDAddress.
        offerBtn.setOnClickListener(view -> {
            changeToOffer = true;
            SharedHelper.putKey(getActivity(), "change_to_offer", true);
            cancelDialog.cancel();

            final Bundle bundle = new Bundle();
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, BaseActivity.DATUM.getId());
            mFirebaseAnalytics.logEvent("push_change_to_offer", bundle);
        });

        // Runs for every way this dialog closes, including the dismiss from onPause. It broadcasts
        // pause_status_check false, restarts the chronometer and posts the timeout again, removing
        // any pending copy first so two never queue.
        cancelDialog.setOnDismissListener(dialogInterface -> {
            Intent pauseStatusUnCheck = TextBuilderUtils.buildExtraIntent("INTENT_FILTERcom.ixtavel.user", "pause_status_check", false);
            if (activity() != null) activity().sendBroadcast(pauseStatusUnCheck);

            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            lastStartChronTime = SystemClock.elapsedRealtime();
            handler.removeCallbacks(timeoutRunnable);
            handler.postDelayed(timeoutRunnable, wait_milliseconds);

            // For new ride or offer, the current request is cancelled with the change_of_plans
            // reason, and onSuccess carries out the follow-up.
            if (retry || changeToOffer) {
                showLoading();
                Datum datum = BaseActivity.DATUM;
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("request_id", datum.getId());
                hashMap.put("cancel_reason", getString(R.string.change_of_plans));
                presenter.cancelRequest(String.valueOf(datum.getId()), hashMap);
            }
        });
    }

    /**
     * Cancels the current request with the given reason and logs cancel_ride_success; it does
     * nothing when BaseActivity.DATUM is null. The event is logged right after the call starts,
     * before its result arrives.
     */
    private void cancelTrip(String cancelReason) {
        if (BaseActivity.DATUM != null) {
            showLoading();
            Datum datum = BaseActivity.DATUM;
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("request_id", datum.getId());
            hashMap.put("cancel_reason", cancelReason);
            presenter.cancelRequest(String.valueOf(datum.getId()), hashMap);

            final Bundle bundle = new Bundle();
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, datum.getId());
            bundle.putString("service_type", datum.getServiceType().getName());
            bundle.putString("ride_status", datum.getStatus());
            bundle.putString("reason", cancelReason);
            String start_trip_date = SharedHelper.getKey(activity(), "start_trip_date", "");
            // waiting_time is the gap since initView stored start_trip_date, in whole seconds. If
            // the stored time is 10:00:00.000 and now is 10:01:35.400, diff is 95400 ms and
            // toSeconds truncates it to 95. If parsing fails, the error is printed and the event
            // is sent without waiting_time.
            if (!start_trip_date.isEmpty()) {
                SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.getDefault());
                try {
                    Date dateObj = dateFormater.parse(start_trip_date);
                    long then = dateObj.getTime();
                    long now = Calendar.getInstance().getTime().getTime();
                    long diff = now - then;
                    bundle.putLong("waiting_time", TimeUnit.MILLISECONDS.toSeconds(diff));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mFirebaseAnalytics.logEvent("cancel_ride_success", bundle);
        }
    }

    private void setStartServiceButtonEnable() {
        // Both fields stay null until alertCancelComment has run, so nothing happens before that.
        // Non-empty text gives the enabled drawable and a click listener; empty text gives the
        // disabled drawable and removes the listener, so an empty reason has no send action.
        if (cancelReasonEditText != null && sendCancelButton != null) {
            if (!cancelReasonEditText.getEditableText().toString().isEmpty()) {
                sendCancelButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded, null));
                sendCancelButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                sendCancelButton.setOnClickListener(null);
                sendCancelButton.setOnClickListener(view -> {
                    if (BaseActivity.DATUM != null) {
                        showLoading();
                        Datum datum = BaseActivity.DATUM;
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("request_id", datum.getId());
                        // The reason is read at click time, so any edits made after the button was
                        // enabled are included.
                        hashMap.put("cancel_reason", cancelReasonEditText.getEditableText().toString());
                        presenter.cancelRequest(String.valueOf(datum.getId()), hashMap);

                        final Bundle bundle = new Bundle();
                        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, datum.getId());
                        bundle.putString("service_type", datum.getServiceType().getName());
                        bundle.putString("ride_status", datum.getStatus());
                        bundle.putString("reason", cancelReasonEditText.getEditableText().toString());
                        // Same waiting_time calculation as in cancelTrip, stored in whole seconds.
                        String start_trip_date = SharedHelper.getKey(activity(), "start_trip_date", "");
                        if (!start_trip_date.isEmpty()) {
                            SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                    Locale.getDefault());
                            try {
                                Date dateObj = dateFormater.parse(start_trip_date);
                                long then = dateObj.getTime();
                                long now = Calendar.getInstance().getTime().getTime();
                                long diff = now - then;
                                bundle.putLong("waiting_time", TimeUnit.MILLISECONDS.toSeconds(diff));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mFirebaseAnalytics.logEvent("cancel_ride_success", bundle);
                    }
                });
            } else {
                sendCancelButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded_disabled, null));
                sendCancelButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                sendCancelButton.setOnClickListener(null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the clock and drops the pending timeout, so the runnable cannot fire after the
        // fragment is destroyed.
        chronometer.stop();
        handler.removeCallbacks(timeoutRunnable);
    }

    @Override
    public void onError(Throwable e) {
        // Only HTTP errors go to Crashlytics; every failure hides the loading view and clears
        // retry and changeToOffer.
        hideLoading();
        retry = false;
        changeToOffer = false;
        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey("screen", "SearchingFragment");
            TextBuilderUtils.reportHttpError((HttpException) e, crashlytics, "url", e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any open dialog is dismissed when the fragment pauses; for the no-drivers dialog this
        // also runs its dismiss listener, which restarts the timeout.
        if (cancelDialog != null) cancelDialog.dismiss();
    }

    @Override
    public void onSuccess(Object data) {
        hideLoading();
        Intent intent = new Intent("INTENT_FILTERcom.ixtavel.user");
        // retry is checked before changeToOffer, and a plain cancel adds removeDAddress instead;
        // every outcome sends pause_status_check false.
        if (retry) {
            intent.putExtra("retry_trip", true);
            retry = false;
        } else if (changeToOffer) {
            changeToOffer = false;

        } else {
            intent.putExtra("removeDAddress", true);
        }
        intent.putExtra("pause_status_check", false);
        // Clearing DATUM makes cancelTrip and the send button do nothing until another request is
        // set.
        BaseActivity.DATUM = null;
        if (activity() != null) activity().sendBroadcast(intent);
        if (cancelDialog != null) cancelDialog.dismiss();
    }

    /**
     * SearchingFragment_ViewBinding attaches this to the cancel view; it starts the cancel dialog
     * chain.
     */
    @OnClick(R.id.cancel) public void onViewClicked() {
        alertCancel();
    }

}
