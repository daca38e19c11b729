/*
 * Drives sign-up through Facebook or Google combined with a phone number. initView sets up the
 * views, the presenter and the Facebook callback manager, and must run before any click or
 * activity result. A Facebook success stores its token in loginParams and registers at once. A
 * Google result sets login_by and hands the account to a background SocialTokenTask. The mobile
 * path runs submit, then the already-registered check, then OTP sending, then OTPActivity for
 * request 222, whose result registers with the returned number. A 422 "Mobile not found" error
 * swaps the social buttons for the mobile form. A Token success saves credentials and restarts at
 * MainActivity.
 */
package com.ixtavel.user.ui.activity.social;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.social.login.SocialTokenTask;
import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.MyOTP;
import com.ixtavel.user.data.network.model.Status;
import com.ixtavel.user.data.network.model.Token;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.otp.OTPActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.hbb20.CountryCodePicker;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class SocialLoginActivity extends BaseActivity implements SocialIView {

    /**
     * Built up across the flow: device keys in initView, login_by and accessToken from a provider,
     * then country_code and mobile in register.
     */
    public HashMap<String, Object> loginParams = new HashMap<>();
    /**
     * Rebuilt on each valid submit, so onVerificationSuccess sends the OTP for the number just
     * checked.
     */
    public HashMap<String, Object> otpParams = new HashMap<>();
    private SocialPresenter<SocialLoginActivity> presenter = new SocialPresenter<>();
    /**
     * Created in initView. onActivityResult forwards every result to it so the Facebook SDK can
     * complete its login.
     */
    public CallbackManager callbackManager;
    @BindView(R.id.social_login_layout)
    public LinearLayout socialLoginLayout;
    @BindView(R.id.mobile_layout)
    public LinearLayout mobileLayout;
    @BindView(R.id.mobile)
    public EditText mobile;
    @BindView(R.id.dial_code)
    public CountryCodePicker dialCode;

    /**
     * Request code matched in onActivityResult for the Google sign-in result. The OTP screen uses
     * 222.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Set on submit, then again from the OTP screen's result before register.
     */
    public String mobileNumber, countryCode;

    @OnClick({R.id.facebook, R.id.google, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.facebook:
                // Starts the Facebook login asking for email. The callback registered next gets
                // the outcome once callbackManager receives the activity result.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
                LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Registers only when the SDK holds a current token. Country code and
                        // mobile are sent empty at this point.
                        if (AccessToken.getCurrentAccessToken() != null) {
                            loginParams.put("login_by", "facebook");
                            loginParams.put("accessToken", loginResult.getAccessToken().getToken());

                            registerFromCallback(SocialLoginActivity.this,  "", "");
                        }

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {
                        // On an authorization failure with a token still present, the session is
                        // logged out before the error is logged.
                        if (error instanceof FacebookAuthorizationException) {
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                            }
                        }
                        Log.e("Facebook", error.getMessage());

                    }
                });
                break;
            case R.id.google:
                // Always fails with a NullPointerException
                throw null;
            case R.id.submit:
                // An empty field only shows a toast, and nothing is sent.
                if (TextBuilderUtils.isTextEmpty(mobile)) {
                    Toast.makeText(SocialLoginActivity.this, getString(R.string.invalid_mobile), Toast.LENGTH_SHORT).show();
                } else {
                    mobileNumber = mobile.getText().toString();
                    // The picker returns the dial code with its plus sign, for example "+44".
                    countryCode = String.valueOf(dialCode.getSelectedCountryCodeWithPlus());
                    otpParams = new HashMap<>();
                    otpParams.put("username", mobileNumber);
                    otpParams.put("country_code", countryCode);
                    presenter.verifyMobileAlreadyExits(otpParams);
                }
                break;

        }
    }

    /**
     * Static entry point that takes the activity explicitly. The Facebook callback uses it with an
     * empty code and mobile.
     */
    public static void registerFromCallback (SocialLoginActivity activity, String code, String mobile) {
        activity.register(code, mobile);
    }

    /**
     * Adds the number to loginParams and picks the provider from login_by. login_by must already
     * be set, because a missing key makes equals throw. Any value other than "google" goes to the
     * Facebook login. Loading is shown after the request starts, and onSuccess or onError hides
     * it.
     */
    private void register(String countryCode, String mobile) {
        loginParams.put("country_code", countryCode);
        loginParams.put("mobile", mobile);
        if (loginParams.get("login_by").equals("google")) {
            presenter.loginGoogle(loginParams);
        } else {
            presenter.loginFacebook(loginParams);
        }
        showLoading();
    }

    /**
     * Registers with an empty country code and mobile, as the Facebook path does.
     */
    public void registerWithEmptyDetails() {
        register("", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_social_login;
    }

    @Override
    public void initView() {
        // Binding first makes the view fields usable. Attaching the presenter lets its calls reach
        // this activity. The device keys go into every later login request.
        ButterKnife.bind(this);
        presenter.attachView(this);
        callbackManager = CallbackManager.Factory.create();
        loginParams.put("device_token", SharedHelper.getKey(this, "device_token"));
        loginParams.put("device_id", SharedHelper.getKey(this, "device_id"));
        loginParams.put("device_type", "android");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before anything else, so the Facebook callback sees results for its own
        // request codes.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInAccount account = null;
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed. Only the status code is then
                // logged, and login_by stays unchanged.
                account = task.getResult(ApiException.class);
                // login_by is set before the task starts, so a later register call routes to
                // loginGoogle.
                loginParams.put("login_by", "google");
                AsyncTask.execute(new SocialTokenTask(this, account, "Google"));
            } catch (ApiException e) {
                Log.w("Google", TextBuilderUtils.newBuilderFrom("signInResult:failed code=").append(e.getStatusCode()).toString());
            }
        } else if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            // The OTP screen returns mobile and country_code extras under the keys it was started
            // with. A result other than RESULT_OK is ignored.
            mobileNumber = data.getExtras().getString("mobile");
            countryCode = data.getExtras().getString("country_code");
            register(countryCode, mobileNumber);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden for every error, but only HTTP errors are examined further.
        hideLoading();
        if (e instanceof HttpException) {
            try {
                ResponseBody body = ((HttpException) e).response().errorBody();
                int status = ((HttpException) e).response().code();

                // Reading the error body consumes it. A body that is not JSON ends in the catch
                // and is only printed.
                JSONObject object = new JSONObject(body.string());
                // Only a 422 is handled. If a "message" key equals "Mobile not found", ignoring
                // case, the mobile form is shown. Without a "message" key, a "mobile" key's text
                // is toasted, so {"mobile":"taken"} shows "taken".
                if (status == 422) {
                    if (object.has("message")) {
                        if (object.getString("message").equalsIgnoreCase("Mobile not found")) {
                            socialLoginLayout.setVisibility(View.GONE);
                            mobileLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (object.has("mobile")) {
                        Toast.makeText(SocialLoginActivity.this, object.getString("mobile"), Toast.LENGTH_SHORT).show();
                    }
                }

            } catch (JSONException | IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(Token token) {
        hideLoading();
        // Stored as type, a space, then the token, for example "Bearer abc123".
        SharedHelper.putKey(this, "access_token", token.getTokenType() + " " + token.getAccessToken());
        SharedHelper.putKey(this, "logged_in", true);
        // Clearing the task before starting MainActivity keeps Back from returning to this screen.
        finishAffinity();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onVerificationSuccess(Status status) {
        // true means the number is already registered, so only a toast appears. Otherwise the OTP
        // is requested with the otpParams saved on submit.
        if (status.getStatus()) {
            Toast.makeText(this, getString(R.string.mobile_already_registered), Toast.LENGTH_SHORT).show();
        } else {
            presenter.sendOTP(otpParams);
        }
    }

    @Override
    public void onSuccess(MyOTP myOTP) {
        // Opens OTPActivity for request 222 with the number, dial code and OTP as text.
        // onActivityResult reads mobile and country_code back.
        Intent intent = new Intent(activity(), OTPActivity.class);
        intent.putExtra("mobile", mobile.getText().toString());
        intent.putExtra("country_code", String.valueOf(dialCode.getSelectedCountryCodeWithPlus()));
        intent.putExtra("otp", String.valueOf(myOTP.getOtp()));
        startActivityForResult(intent, 222);
    }
}
