/*
 * Runs the phone-number login screen. The user enters a mobile number, and the next button asks
 * the presenter to authenticate it while a loading indicator shows. On success the OTP screen
 * opens with an optional wait time. An HTTP error may instead show a not-registered dialog or a
 * server message, or open the OTP screen for a result when the error body carries an otp. The
 * forgot-password button sends the number to the presenter and, on success, opens the
 * password-reset screen with the returned user's email, otp and id. Each presenter callback hides
 * the loading indicator first.
 */
package com.ixtavel.user.ui.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.login.listeners.CancelDialogClickListener;
import app.login.listeners.DismissDialogClickListener;
import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataAuth;
import com.ixtavel.user.data.network.model.ForgotResponse;
import com.ixtavel.user.ui.activity.forgot_password.ForgotPasswordActivity;
import com.ixtavel.user.ui.activity.otp.OTPActivity;
import com.ixtavel.user.ui.activity.register.RegisterActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hbb20.CountryCodePicker;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements LoginIView {

    @BindView(R.id.mobile)
    public EditText mobile;

    @BindView(R.id.dial_code)
    public CountryCodePicker dialCode;

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Created with the activity and attached to it in initView, so the presenter's callbacks reach
     * this LoginIView.
     */
    private loginPresenter<LoginActivity> presenter = new loginPresenter<>();
    /**
     * Request code that ties the OTP screen launched from onError to the result handled in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHECK_EMAIL = 222;

    @Override
    public int getLayoutId() {
        return R.layout.activity_email;
    }

    @Override
    public void initView() {
        // Binding comes first so mobile and dialCode are set before the presenter or any click
        // handler reads them.
        ButterKnife.bind(this);
        presenter.attachView(this);
        deviceTokenUpdate();
    }

    @OnClick({R.id.sign_up, R.id.next, R.id.forgot_password, R.id.back_button})
    public void onViewClicked(View view) {
        // One handler for the four bound buttons, chosen by view id. Ids outside these cases do
        // nothing.
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.sign_up:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.next:
                 login();
                 break;
            case R.id.forgot_password:
                // An empty number is rejected locally with a toast and no request is sent.
                // Otherwise the loading indicator stays up until onSuccess(ForgotResponse) or
                // onError hides it.
                if (TextBuilderUtils.isTextEmpty(mobile)) {
                    Toast.makeText(this, R.string.invalid_mobile, Toast.LENGTH_SHORT).show();
                } else {
                    showLoading();
                    presenter.forgotPassword(mobile.getText().toString());
                }
                break;
        }
    }

    private void login() {
        // Same empty-number check as forgot password. The text is sent as typed, without the
        // picker's dial code. Success arrives in onSuccess(DataAuth) and failure in onError.
        if (TextBuilderUtils.isTextEmpty(mobile)) {
            Toast.makeText(this, getString(R.string.invalid_mobile), Toast.LENGTH_SHORT).show();
        } else {
            showLoading();
            presenter.authUser(mobile.getText().toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result from the OTP screen started in onError. Other request
        // codes and cancelled results are ignored.
        if (requestCode == REQUEST_CODE_CHECK_EMAIL) {
            if (resultCode == RESULT_OK) {
                HashMap<String, Object> requestLogin = new HashMap<>();
                requestLogin.put("otp", data.getStringExtra("otp"));
                requestLogin.put("username", mobile.getText().toString());
                requestLogin.put("country_code", data.getStringExtra("country_code"));
                requestLogin.put("device_token", SharedHelper.getKey(this, "device_token"));
                requestLogin.put("device_id", SharedHelper.getKey(this, "device_id"));
                requestLogin.put("grant_type", "password");
                requestLogin.put("password", "1234"+"56");
                requestLogin.put("client_secret", "YOUR_CLIENT_SECRET");
                requestLogin.put("client_id", "YOUR_CLIENT_ID");
                requestLogin.put("device_type", "android");

                showLoading();
            }
        }
    }

    @Override

    public void onError(Throwable throwable) {
        hideLoading();
        // Only HTTP errors carry a response body to inspect. Any other failure is logged, reported
        // to Crashlytics and shown as a generic message.
        if (throwable instanceof HttpException) {
            // The helper returns the Crashlytics instance already tagged with the screen. The
            // failing request URL is added as another key before the exception is recorded.
            FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey("screen", "LoginActivity");
            HttpException e = (HttpException) throwable;

            crashlytics.setCustomKey("url", e.response().raw().request().url().url().toString());
            FirebaseCrashlytics.getInstance().recordException(throwable);

            Response<?> response = ((HttpException) throwable).response();
            // A 404 means the number is not registered, so a dialog is shown. The body is still
            // parsed below, so a 404 body with error or otp keys also acts.
            if (Integer.valueOf(e.code()) == 404) {
                alertError(getString(R.string.phone_not_registered_yet), R.drawable.ic_exclamation);

            }
            try {
                // Error bodies are read as JSON. An error key shows the body's message field as a
                // toast. An otp key opens the OTP screen for a result, passing the typed number,
                // the picker's code with a plus sign and the otp. Both keys can act on the same
                // body.
                JSONObject errorObject = new JSONObject(response.errorBody().string());
                if (errorObject.has("error")) {
                    Toast.makeText(activity(), errorObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
                if (errorObject.has("otp")) {
                    Intent intent = new Intent(activity(), OTPActivity.class);
                    intent.putExtra("mobile", mobile.getText().toString());
                    intent.putExtra("country_code", String.valueOf(dialCode.getSelectedCountryCodeWithPlus()));
                    intent.putExtra("otp", String.valueOf(errorObject.optString("otp")));


                    startActivityForResult(intent, REQUEST_CODE_CHECK_EMAIL);
                }


            } catch (Exception ex) {
                // An unreadable or non-JSON body ends up here. The generic toast is skipped for
                // 404 because the not-registered dialog is already showing.
                Log.e("Error", "Unable to read error response", ex);
                if (e.code() != 404) {
                    Toast.makeText(activity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }

        } else {
            Log.e("Error", "Login request failed", throwable);
            FirebaseCrashlytics.getInstance().recordException(throwable);
            Toast.makeText(activity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(ForgotResponse response) {
        hideLoading();
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
        // The reset screen receives the user's email, the otp as text and the id. getUser and
        // getOtp must be non-null here, since both are dereferenced.
        Intent intent = new Intent(this, ForgotPasswordActivity.class);
        intent.putExtra("email", response.getUser().getEmail());
        intent.putExtra("otp", response.getUser().getOtp().toString());
        intent.putExtra("id", response.getUser().getId());
        startActivity(intent);
    }

    @Override
    public void onSuccess(DataAuth response) {
        hideLoading();
        // The OTP screen always gets the typed mobile. wait_seconds is added only when data and
        // both timing fields are present.
        Intent intent = new Intent(activity(), OTPActivity.class);
        intent.putExtra("mobile", mobile.getText().toString());

        if (response.getData()!=null &&
                response.getData().getSecondsToWait()!=null &&
                response.getData().getDiff()!=null){
            // The remaining wait is secondsToWait minus diff, each taken as an int, then stored as
            // a long. For example, 60 and 15 give wait_seconds 45, and a diff larger than
            // secondsToWait gives a negative value.
            long wait = response.getData().getSecondsToWait().intValue() - response.getData().getDiff().intValue();
            intent.putExtra("wait_seconds",wait);
        }
        startActivity(intent);

    }

    /**
     * Builds and shows an alert from a custom layout, with the given message and drawable resource
     * in its image view.
     */
    private void alertError(String message, int image) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.alert_register_dialog, null);
        builder.setView(view);

        TextView alertTextView = view.findViewById(R.id.alert_textview);
        AppCompatButton reviewButton = view.findViewById(R.id.review_button);
        ImageButton backButton = view.findViewById(R.id.back_button);
        ImageView alertImage = view.findViewById(R.id.alert_image);
        Drawable drawable = getResources().getDrawable(image);
        alertImage.setImageDrawable(drawable);

        alertTextView.setText(message);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // Each listener is built around the dialog instance, so both can only be attached after
        // create.
        reviewButton.setOnClickListener(new CancelDialogClickListener(alertDialog));
        backButton.setOnClickListener(new DismissDialogClickListener(alertDialog));
    }

}
