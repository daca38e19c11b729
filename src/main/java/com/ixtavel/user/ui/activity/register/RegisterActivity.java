/*
 * Runs the sign-up screen: it collects email, first and last name, a mobile number with a dial
 * code from a country picker, and two consent checkboxes. It checks them in a fixed order and
 * sends them as a field map to RegisterPresenter. The presenter answers through the RegisterIView
 * callbacks: onSuccess opens the OTP screen with the returned code, and onError turns HTTP status
 * codes and error bodies into alerts or toasts. Launch extras can prefill the email and split a
 * full name into the name fields. Analytics events are logged when next is tapped and when
 * registration succeeds.
 */
package com.ixtavel.user.ui.activity.register;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatButton;

import app.ui.register.RegisterCancelListener;
import app.ui.register.RegisterDismissListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.CommonValidation;
import com.ixtavel.user.data.network.model.RegisterResponse;
import com.ixtavel.user.ui.activity.otp.OTPActivity;
import com.ixtavel.user.ui.activity.terms.TermsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hbb20.CountryCodePicker;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity implements RegisterIView {

    @BindView(R.id.terms)
    public TextView terms;
    /**
     * Created with the activity and attached to this view in initView, before any click can reach
     * register.
     */
    private RegisterPresenter<RegisterActivity> registerPresenter = new RegisterPresenter<>();
    @BindView(R.id.email)
    public EditText email;
    @BindView(R.id.first_name)
    public EditText firstName;
    @BindView(R.id.last_name)
    public EditText lastName;
    @BindView(R.id.mobile)
    public EditText mobile;
    @BindView(R.id.dial_code)
    public CountryCodePicker dialCode;
    @BindView(R.id.checked_terms)
    public CheckBox checkedTerms;
    @BindView(R.id.checked_privacy)
    public CheckBox checkedPrivacy;
    @BindView(R.id.mobile_layout)
    public LinearLayout mobile_layout;
    public static final int ZERO_VALUE = 0;
    /**
     * Set only from launch extras. signupmethod falls back to "email" when extras exist without
     * that key, and stays null when there are no extras, so both Firebase events then carry a null
     * method.
     */
    private String socialname, socialemail,signupmethod;
    // Maps the localized document type labels to their API codes
    public HashMap<String, String> documentTypeCodes;

    private FirebaseAnalytics mFirebaseAnalytics;

    public RegisterActivity() {
        new HashMap<>();
        documentTypeCodes = new HashMap<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        // Binding has to come first, because the extras block below writes into the bound EditText
        // fields.
        ButterKnife.bind(this);
        registerPresenter.attachView(this);
        deviceTokenUpdate();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The array must hold at least three entries, or indexes 0 to 2 throw; the label at each
        // index gets the code on the same position below.
        String[] documentTypes = getResources().getStringArray(R.array.document_types);
        documentTypeCodes = new HashMap<String, String>();
        documentTypeCodes.put(documentTypes[0], "CC");
        documentTypeCodes.put(documentTypes[1], "CE");
        documentTypeCodes.put(documentTypes[2], "PA");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            socialemail = bundle.getString("socialemail");
            socialname = bundle.getString("socialname");
            signupmethod = bundle.getString("signupmethod","email");
            email.setText(socialemail);
            // With a limit of 2, only the first space splits: "Ana Maria Lopez" gives first name
            // "Ana" and last name "Maria Lopez".
            String[] namearray = socialname.split(" ", 2);
            // A single-word name yields one element, so both name fields stay as they were.
            if (namearray.length >= 2) {
                String firstName_ = namearray[0];
                String lastName_ = namearray[1];
                firstName.setText(firstName_);
                lastName.setText(lastName_);
            }
        }
    }

    @OnClick({R.id.next, R.id.terms, R.id.privacy, R.id.back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.next:
                Bundle params = new Bundle();
                params.putString("method", signupmethod);
                // Logged on every tap, before validation runs, so rejected attempts are counted
                // too.
                mFirebaseAnalytics.logEvent("sign_up", params);
                validateRegistrationDetails(true);
                break;
            case R.id.terms:
                Intent term = new Intent(RegisterActivity.this, TermsActivity.class);
                startActivity(term);
                break;
            case R.id.privacy:
                // The privacy link opens the same TermsActivity, told by the for_privacy flag to
                // show the privacy content.
                Intent term_ = new Intent(RegisterActivity.this, TermsActivity.class);
                term_.putExtra("for_privacy", true);
                startActivity(term_);
                break;
        }
    }

    /**
     * The checks run in order and only the first failing one raises a dialog; register runs only
     * when all pass. A true result from CommonValidation.Validation counts as invalid here, while
     * isValidEmail returns true for a good value.
     */
    private void validateRegistrationDetails(boolean isDeepVerify) {
        if (!CommonValidation.isValidEmail(email.getText().toString())) {
            alertError(getString(R.string.invalid_email), R.drawable.ic_envelope);
        } else if (CommonValidation.Validation(firstName.getText().toString()))
            alertError(getString(R.string.invalid_first_name), R.drawable.ic_exclamation);
        else if (CommonValidation.Validation(lastName.getText().toString()))
            alertError(getString(R.string.invalid_last_name), R.drawable.ic_exclamation);
        else if (CommonValidation.Validation(mobile.getText().toString().trim()))
            alertError(getString(R.string.invalid_mobile), R.drawable.ic_phone_red);
        else if (!checkedTerms.isChecked())
            alertError(getString(R.string.invalid_terms), R.drawable.ic_exclamation);
        else if (!checkedPrivacy.isChecked())
            alertError(getString(R.string.invalid_privacy), R.drawable.ic_exclamation);
        else
            register();
    }

    /**
     * Shows a custom dialog with the message and an icon chosen by the caller, so each failed
     * field gets its own picture.
     */
    private void alertError(String s, @DrawableRes int resource) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_register_dialog, null);
        dialogBuilder.setView(dialogView);
        TextView alertTitle = dialogView.findViewById(R.id.alert_textview);
        Button confirmButton = (AppCompatButton) dialogView.findViewById(R.id.review_button);
        ImageButton backButton = dialogView.findViewById(R.id.back_button);
        ImageView alertImage = dialogView.findViewById(R.id.alert_image);
        alertImage.setImageDrawable(getResources().getDrawable(resource));
        alertTitle.setText(s);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        // The listeners receive the dialog instance, which exists only after create, so they are
        // wired after it is built.
        confirmButton.setOnClickListener(new RegisterCancelListener(alertDialog));
        backButton.setOnClickListener(new RegisterDismissListener(alertDialog));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Keys and values here make up the request body the presenter sends. terms is always true at
     * this point, since validation has already required the box to be checked.
     */
    private void register() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("firstName", firstName.getText().toString());
        map.put("lastName", lastName.getText().toString());
        map.put("email", email.getText().toString());
        // The dial code is stored as text with a leading plus, and goToOTP reads it the same way.
        map.put("countryCode", String.valueOf(dialCode.getSelectedCountryCodeWithPlus()));
        map.put("mobile", mobile.getText().toString());
        map.put("terms", checkedTerms.isChecked());
        map.put("device_type", "android");
        // The password is a fresh random UUID on each attempt, not user input.
        map.put("password", UUID.randomUUID().toString());
        registerPresenter.register(map);
        // The presenter's callbacks hide this loader again, through hideLoading in onSuccess and
        // onError.
        showLoading();
    }

    @Override
    public void onSuccess(RegisterResponse registerResponse) {
        hideLoading();
        // The toast comes first, then the Facebook and Firebase events, then the move to the OTP
        // screen.
        Toast.makeText(RegisterActivity.this, getString(R.string.you_have_been_successfully_registered), Toast.LENGTH_SHORT).show();
        AppEventsLogger logger = AppEventsLogger.newLogger(RegisterActivity.this);
        Bundle parameters = new Bundle();
        parameters.putString("fb_registration_method", "default");
        logger.logEvent("fb_mobile_complete_registration", parameters);
        Bundle bundle = new Bundle();
        bundle.putString("method",signupmethod);
        mFirebaseAnalytics.logEvent("sign_up_success",bundle);
        // The OTP screen receives the code taken from the server response.
        goToOTP(registerResponse.getOtp());
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            Response<?> response = error.response();
            Integer errorCode = error.code();
            Log.e("Error code", String.valueOf(errorCode));
            // 409 and 412 get fixed localized messages without reading the body.
            if (errorCode == 409) {
                alertError(getString(R.string.email_or_phone_already_registered), R.drawable.ic_exclamation);
            } else if (errorCode == 412) {
                alertError(getString(R.string.write_your_name_exactly_the_same), R.drawable.ic_exclamation);
            } else {
                try {
                    // Any other status parses the error body as JSON. A missing body or text that
                    // is not JSON throws and falls into the catch below.
                    JSONObject object = new JSONObject(response.errorBody().string());
                    // Order of precedence: message, then error, then mobile, then a generic toast.
                    // Only the codes invalid_email and invalid_phone_number become field alerts;
                    // any other message text is shown raw.
                    if (object.has("message")) {
                        if (object.optString("message").equals("invalid_email")) {
                            alertError(getString(R.string.invalid_email), R.drawable.ic_envelope);
                        } else if (object.optString("message").equals("invalid_phone_number")) {
                            alertError(getString(R.string.invalid_mobile), R.drawable.ic_phone_red);
                        } else {
                            Toast.makeText(activity(), object.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } else if (object.has("error")) {
                        Toast.makeText(activity(), object.optString("error"), Toast.LENGTH_SHORT).show();
                    } else if (object.has("mobile")) {
                        Toast.makeText(activity(), object.optString("mobile"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exceptionError) {
                    Toast.makeText(activity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    Log.e("Error", String.valueOf(exceptionError.getMessage()));
                }
            }
        } else {
            // Any Throwable that is not an HttpException gets only the generic toast.
            Toast.makeText(activity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The number and dial code are read again from the views, so they match what was just
     * submitted.
     */
    private void goToOTP(String otp) {
        Intent intent = new Intent(activity(), OTPActivity.class);
        intent.putExtra("mobile", mobile.getText().toString());
        intent.putExtra("country_code", String.valueOf(dialCode.getSelectedCountryCodeWithPlus()));
        intent.putExtra("otp", otp);
        intent.putExtra("from_register", true);
        // Request code 222 leads nowhere special here, because onActivityResult only calls super.
        startActivityForResult(intent, 222);
    }
}
