/*
 * Drives the one-time-code screen. Once four characters are in the pin view, from typing or from
 * an "otp" local broadcast, it sends the mobile number, the code and device details to the
 * presenter's login call. A countdown gates the resend control, and a resend goes through
 * authUserV2, whose reply restarts the countdown from the server's wait time. Replies arrive on
 * the main thread through the three onSuccess overloads or onError, which decodes the error body
 * into a toast and may turn the pin view red. A successful login writes the session into
 * SharedHelper and replaces the task with MainActivity.
 */
package com.ixtavel.user.ui.activity.otp;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.view.PinView;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataAuth;
import com.ixtavel.user.data.network.model.DataLogin;
import com.ixtavel.user.data.network.model.MyOTP;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OSDeviceState;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class OTPActivity extends BaseActivity implements OTPIView, OSSubscriptionObserver {

    /**
     * Attached to this activity in initView; every network reply for this screen comes back
     * through it.
     */
    private OTPPresenter<OTPActivity> presenter = new OTPPresenter<>();
    @BindView(R.id.pin_entry)
    public PinView pinEntry;
    @BindView(R.id.otp_description)
    public TextView otpDescription;
    @BindView(R.id.otp_phonenumber)
    public TextView otpPhoneNumber;
    /**
     * Copied from the launching intent and written to SharedHelper under from_register when login
     * succeeds.
     */
    private boolean fromRegister = false;
    @BindView(R.id.wrong_otp_linearlayout)
    public LinearLayout wrongLinearLayout;
    @BindView(R.id.wrong_otp_textview)
    public TextView wrongOtpTextview;
    @BindView(R.id.smartphone_animationview)
    public LottieAnimationView smartphoneAnimationview;
    @BindView(R.id.resend_layout)
    public LinearLayout resendLayout;
    @BindView(R.id.sms_image)
    public ImageView smsImage;
    @BindView(R.id.resend_otp)
    public TextView resendOtp;
    @BindView(R.id.timer)
    public TextView timer;
    /**
     * Destination channel, country code and number come from the intent and are sent again in the
     * resend request; otpDestination defaults to whatsapp when the extra is absent.
     */
    public String otpDestination;
    public String countryCode;
    public String mobile;
    /**
     * Only one timer is kept. onSuccess(DataAuth) cancels it before replacing it, and onDestroy
     * cancels it so ticks stop writing to views.
     */
    public CountDownTimer countDownTimer;
    /**
     * Set only when OneSignal reports a change from unsubscribed to subscribed.
     */
    private String oneSignalUserId = "";
    /**
     * Shown in the description after a resend or voice-code reply; it stays empty until the resend
     * control is used.
     */
    public String resendMessage = "";

    private FirebaseAnalytics mFirebaseAnalytics;

    //time to wait for user  to resend sms before allowing a new call
    private long milliseconds_on_second = 1000;
    /**
     * Default wait of 120 s, replaced by the intent's wait_seconds before the first timer is
     * built.
     */
    private long wait_seconds = 120;
    private long wait_milliseconds = wait_seconds * milliseconds_on_second;
    /**
     * While this is above zero, resend clicks are ignored; each tick lowers it and onFinish sets
     * it to 0. It starts from the default 120 000 ms, not from the intent's value.
     */
    private long remaining_milliseconds = wait_seconds * milliseconds_on_second;

    /**
     * Switches the pin view between normal colours (blue text, transparent lines) and error
     * colours (red), and hides or shows the wrong-code banner. It is called with true on every
     * edit, so retyping clears the error state.
     */
    private void redrawPinEntry(Boolean valid) {
        if (valid) {
            pinEntry.setTextColor(ResourcesCompat.getColor(getResources(), R.color.telegram_blue,getTheme()));
            pinEntry.setLineColor(ResourcesCompat.getColor(getResources(), R.color.transparent,getTheme()));
            pinEntry.setItemBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.half_tone_blue,getTheme()));
            wrongLinearLayout.setVisibility(View.GONE);
        } else {
            pinEntry.setTextColor(ResourcesCompat.getColor(getResources(), R.color.red,getTheme()));
            pinEntry.setLineColor(ResourcesCompat.getColor(getResources(), R.color.red,getTheme()));
            pinEntry.setItemBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.light_red,getTheme()));
            wrongLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_otp;
    }

    /**
     * ButterKnife routes both clicks here through the generated binding.
     */
    @OnClick({R.id.back_button, R.id.resend_otp_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.resend_otp_layout:
                // Ignores taps while the countdown runs; for example, with 45 s left,
                // remaining_milliseconds is about 45 000, so nothing is sent.
                if (remaining_milliseconds > 0) {
                    break;
                }
                // Loading is hidden again in onSuccess(DataAuth) or onError.
                showLoading();
                resendMessage = getString(R.string.otp_resend_to);
                HashMap<String, Object> resendOTPSms = new HashMap<>();
                resendOTPSms.put("country_code", countryCode);
                resendOTPSms.put("mobile", mobile);
                resendOTPSms.put("otp_destination", otpDestination);
                // Codes are requested four characters long, the same length at which the text
                // watcher submits.
                resendOTPSms.put("otp_length", 4);

                String social = SharedHelper.getKey(this, "social", "");
                String socialId = SharedHelper.getKey(this, "socialId", "");
                String key = SharedHelper.getKey(this, "connectionKey", "");
                // Social login details are sent only when all three stored values are non-empty;
                // if any one is empty, none of them is sent.
                if (!social.equals("") && !socialId.equals("") && !key.equals("")) {
                    resendOTPSms.put("social", social);
                    resendOTPSms.put("social_id", socialId);
                    resendOTPSms.put("CONNECTION_KEY", key);
                }

                this.presenter.authUserV2(resendOTPSms);
                break;
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter.attachView(this);

        // Without extras, the number fields stay null and the wait stays at 120 s.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile", "");
            countryCode = bundle.getString("country_code", "");
            otpDestination = bundle.getString("otp_destination", "whatsapp");
            bundle.getString("otp", "");
            fromRegister = bundle.getBoolean("from_register", false);

            pinEntry.setText("");
            // Shows country code and mobile joined with no separator; for example, +1 and 5550100
            // give +15550100.
            otpPhoneNumber.setText(String.format("%s%s", this.countryCode, mobile));

            wait_seconds = bundle.getLong("wait_seconds", wait_seconds);
        }

        final TextWatcher mTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Fires on every edit, including setText from the broadcast receiver and the clearing
            // done after a reply.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                redrawPinEntry(true);
                // Submits once four or more characters are present. The setText("") after a reply
                // leaves the length at 0, so clearing never resubmits.
                if (pinEntry.getText().toString().length() >= 4) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", OTPActivity.this.mobile);
                    map.put("otp", pinEntry.getText().toString());
                    // The OneSignal user id read here is sent as one_signal_player_id.
                    OSDeviceState state = OneSignal.getDeviceState();
                    state.getPushToken();
                    String userId = state.getUserId();

                    // ANDROID_ID identifies the device; manufacturer, model and Build.DEVICE fill
                    // the device name, model and version fields.
                    @SuppressLint("HardwareIds") String deviceId =
                            Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    String deviceName = Build.MANUFACTURER;
                    String deviceModel = Build.MODEL;
                    String deviceVersion = Build.DEVICE;

                    String deviceToken = SharedHelper.getKey(OTPActivity.this, "device_token");
                    map.put("device_token", deviceToken);
                    map.put("device_type", "android");
                    map.put("one_signal_player_id", userId);
                    map.put("device_id", deviceId);
                    map.put("device_name", deviceName);
                    map.put("device_model", deviceModel);
                    map.put("device_version", deviceVersion);
                    // The reply lands in onSuccess(DataLogin) or onError.
                    presenter.login(map);
                }
            }
        };
        pinEntry.addTextChangedListener(mTextWatcher);

        // Recomputed here because wait_seconds may have come from the intent; for example, 90
        // gives 90 000 ms.
        wait_milliseconds = wait_seconds * milliseconds_on_second;
        countDownTimer = new CountDownTimer(wait_milliseconds, milliseconds_on_second) {
            public void onTick(long millisUntilFinished) {


                remaining_milliseconds = millisUntilFinished;
                // Formats the remaining time as m:ss; for example, 75 500 ms is 75 whole seconds,
                // shown as 1:15.
                long millis = millisUntilFinished / milliseconds_on_second;
                long minutes = (millis / 60);
                long seconds = millis % 60;

                timer.setText(String.format(Locale.getDefault(), "%d:%02d", minutes,
                        seconds));
            }

            // Zeroes the gate so resend clicks go through, and recolours the resend control as
            // active.
            public void onFinish() {
                remaining_milliseconds = 0;
                timer.setText("");
                timer.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                resendLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_rounded_darkbluefilled,null));
                smsImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark));
            }
        }.start();

        //For OneSignal service
        OneSignal.addSubscriptionObserver(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onError(Throwable e) {
        // Hides loading for any error, but only HTTP errors produce a toast; other throwables are
        // just logged.
        hideLoading();
        Log.e("Epale", String.valueOf(e.getMessage()));
        if (e instanceof retrofit2.HttpException) {

            //Assigning key value for firebase crashlytics.
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            // Tags the Crashlytics report with this screen and the failing request URL before
            // recording the exception.
            crashlytics.setCustomKey("screen", "OTPActivity");
            crashlytics.setCustomKey("url", ((HttpException) e).response().raw().request().url().url().toString());
            FirebaseCrashlytics.getInstance().recordException(e);

            Response<?> response = ((HttpException) e).response();
            Integer statusCode = ((HttpException) e).code();
            JSONObject jObjError = null;
            try {
                // Parses the error body as JSON; a body that is absent or not JSON falls to the
                // catch, which toasts the exception's message.
                jObjError = new JSONObject(response.errorBody().string());

                // Checks keys in the order message, error, mobile, and only the first one present
                // decides the toast.
                if (jObjError.has("message")) {
                    // A 403 with authentication_failed shows a fixed string; a 403 with
                    // otp_didnt_match shows the wrong-code text and turns the pin view red; any
                    // other message is shown as sent.
                    if (statusCode == 403 && jObjError.optString("message").equals("authentication_failed")) {
                        Toast.makeText(activity(), getString(R.string.criminal_record_prosecution), Toast.LENGTH_SHORT).show();
                    } else if (statusCode == 403 && jObjError.optString("message").equals("otp_didnt_match")) {
                        Toast.makeText(activity(), getString(R.string.wrong_otp), Toast.LENGTH_SHORT).show();
                        redrawPinEntry(false);
                    } else {
                        Toast.makeText(activity(), jObjError.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } else if (jObjError.has("error")) {
                    // This exact error text is treated as a wrong code, like otp_didnt_match; any
                    // other error text is shown as sent.
                    if ("user not found, otp or mobile wrong".equals(jObjError.optString("error"))) {
                        Toast.makeText(activity(), getString(R.string.wrong_otp), Toast.LENGTH_SHORT).show();
                        redrawPinEntry(false);
                    } else {
                        Toast.makeText(activity(), jObjError.optString("error"), Toast.LENGTH_SHORT).show();
                    }
                } else if (jObjError.has("mobile")) {
                    Toast.makeText(activity(), jObjError.optString("mobile"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e1) {
                Log.e("Error", String.valueOf(e1.getMessage()));
                Toast.makeText(activity(), e1.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
        // Records the user id only on a transition from unsubscribed to subscribed.
        if (!stateChanges.getFrom().isSubscribed() && stateChanges.getTo().isSubscribed()) {
            oneSignalUserId = stateChanges.getTo().getUserId();
        }

        Log.i("Debug", "onOSPermissionChanged: " + stateChanges);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so broadcast codes are written into the pin
        // view only while this screen is in front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter("otp"));
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Puts the message extra of an "otp" broadcast into the pin view. That text change runs the
     * watcher, which logs in if the text has four or more characters.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase("otp")) {
                String message = intent.getStringExtra("message");
                System.out.println("BroadcastReceiver" + message);
                pinEntry.setText(message);
            }
        }
    };

    @Override
    public void onSuccess(DataAuth auth) {
        hideLoading();
        pinEntry.setText("");
        otpDescription.setText(resendMessage);

        if (auth != null && auth.getData() != null && auth.getData().getSecondsToWait() != null && auth.getData().getDiff() != null) {
            // The remaining wait is secondsToWait minus diff, in milliseconds; for example, 120
            // and 30 give 90 000 ms, about 1:30.
            wait_milliseconds = (auth.getData().getSecondsToWait().intValue() - auth.getData().getDiff().intValue()) * milliseconds_on_second;

            // Greys the resend control while it is blocked.
            timer.setTextColor(getResources().getColor(R.color.colorSecondaryText));
            resendLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_rounded_grayfilled, null));
            smsImage.setColorFilter(getResources().getColor(R.color.colorSecondaryText));

            // Sets the gate before the first tick, so an immediate click is already refused.
            remaining_milliseconds = wait_milliseconds;
            // Cancels the old timer so two timers never write remaining_milliseconds at once.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(wait_milliseconds, milliseconds_on_second) {
                @Override
                public void onTick(long milliseconds) {

                    remaining_milliseconds = milliseconds;
                    long millis = milliseconds / milliseconds_on_second;
                    long minutes = (millis / 60);
                    long seconds = millis % 60;

                    timer.setText(String.format(Locale.getDefault(), "%d:%02d", minutes,
                            seconds));
                }

                @Override
                public void onFinish() {
                    remaining_milliseconds = 0;
                    // Leaves 0:00 on screen when the restarted countdown ends.
                    timer.setText("0:00");
                    timer.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                    resendLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_rounded_darkbluefilled, null));
                    smsImage.setColorFilter(getResources().getColor(R.color.colorPrimaryDark));
                }
            }.start();
        }
    }

    @Override
    public void onSuccess(MyOTP otp) {
        hideLoading();
        pinEntry.setText("");
        otp.getOtp();
        otpDescription.setText(resendMessage);
    }

    @Override
    public void onSuccess(DataLogin login) {

        String userMobileString = "";
        String userNameString = "";
        String documentCodeString = "";
        String documentTypeString = "";

        // Name, mobile and document fields stay empty strings when the reply has no user.
        if (login.getData().getUser() != null) {
            userNameString = String.format("%s %s", login.getData().getUser().getFirstName(), login.getData().getUser().getLastName());
            userMobileString = login.getData().getUser().getMobile();
            if (login.getData().getUser().getDocumentList() != null && !login.getData().getUser().getDocumentList().isEmpty()) {
                // Only the first document is used: its unique id becomes document_code, and its
                // code is looked up in documentTypeMap, leaving document_type empty when the code
                // is not a key.
                documentCodeString = login.getData().getUser().getDocumentList().get(0).getUniqueId();
                String documentType = login.getData().getUser().getDocumentList().get(0).getDocumentCode();
                if (documentTypeMap.containsKey(documentType)) {
                    documentTypeString = documentTypeMap.get(documentType);
                }
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, "phone");

        // Logs sign_up_success for new accounts and login otherwise, both with the method phone.
        if (login.getData().isNewAccount()) {
            mFirebaseAnalytics.logEvent("sign_up_success", bundle);
        } else {
            mFirebaseAnalytics.logEvent("login", bundle);
        }

        SharedHelper.putKey(this, "user_id", login.getData().getUserId());
        SharedHelper.putKey(this, "logged_in", true);
        SharedHelper.putKey(this, "user_name", userNameString);
        SharedHelper.putKey(this, "user_mobile", userMobileString);
        SharedHelper.putKey(this, "document_type", documentTypeString);
        SharedHelper.putKey(this, "document_code", documentCodeString);
        SharedHelper.putKey(this, "from_register", fromRegister);
        SharedHelper.putKey(this, "new_access_token", login.getData().getToken());

        // finishAffinity closes this screen and those beneath it, so back does not return to code
        // entry.
        startActivity(new Intent(this, MainActivity.class));
        finishAffinity();
    }

}
