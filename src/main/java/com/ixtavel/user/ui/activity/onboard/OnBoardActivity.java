/*
 * Runs the onboarding screen, where a user either types a phone number and picks an OTP channel or
 * signs in with Facebook or Google; each request goes to the presenter, and the answers come back
 * through the OnBoardIView onSuccess and onError overloads. Typing a number swaps between the
 * social buttons and the OTP-channel buttons. For complete 10-digit numbers under dial codes 57 or
 * 52, typing also asks the server whether the number is known, which switches the texts between
 * sign-in and sign-up. A social login that returns a token saves the session and opens the main
 * screen. One without a token saves social, socialId and connectionKey, which later phone requests
 * attach. The maintenance setting, fetched once at startup, can replace the whole task with the
 * maintenance screen.
 */
package com.ixtavel.user.ui.activity.onboard;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import app.onboard.social.FacebookProfileCallback;
import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.SimpleAlertDialog;
import com.ixtavel.user.common.Utilities;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataAuth;
import com.ixtavel.user.data.network.model.DataAuthPre;
import com.ixtavel.user.data.network.model.DataAuthSocial;
import com.ixtavel.user.data.network.model.DataMultipleSettings;
import com.ixtavel.user.data.network.model.DataSettingsObj;
import com.ixtavel.user.data.network.model.Document;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.maintenance.MaintenanceActivity;
import com.ixtavel.user.ui.activity.otp.OTPActivity;
import com.ixtavel.user.ui.activity.terms.TermsActivity;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hbb20.CountryCodePicker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Silences deprecation warnings for the whole class, which uses the older background-task and
 * activity-result APIs.
 */
@SuppressWarnings("deprecation")
public class OnBoardActivity extends BaseActivity implements OnBoardIView {


    /**
     * Request code attached to the Google sign-in intent; onActivityResult runs the Google branch
     * only for this value.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * Created with the field and attached in initView; every server answer returns through the
     * onSuccess and onError overloads below.
     */
    private OnBoardPresenter<OnBoardActivity> presenter = new OnBoardPresenter<>();

    /**
     * Created in initView and handed every activity result in onActivityResult, so it must exist
     * before any result arrives.
     */
    public CallbackManager callbackManager;
    public GoogleSignInClient googleSignInClient;
    /**
     * Set only after a successful Google result; onSuccess(DataAuthSocial) treats a non-null value
     * as meaning the user came through Google.
     */
    public GoogleSignInAccount googleSignInAccount;

    /**
     * Both start empty. An empty socialname selects the plain sign-up subtitle in
     * setRegisterOrLoginTexts. They are filled by the Google result or by the static setters
     * below.
     */
    private String socialemail="";
    private String socialname="";

    @BindView(R.id.mobile)
    public EditText mobileEditText;
    @BindView(R.id.fb_button)
    public Button fbButton;
    @BindView(R.id.google_button)
    public Button googleButton;
    @BindView(R.id.onboard_title_textview)
    public TextView onBoardTitleTextview;
    @BindView(R.id.onboard_desc_textview)
    public TextView onBoardDescTextview;
    @BindView(R.id.dial_code)
    public CountryCodePicker countryCodePicker;
    @BindView(R.id.telegram_button)
    public Button telegramButton;
    @BindView(R.id.whatsapp_button)
    public Button whatsappButton;
    @BindView(R.id.sms_button)
    public Button smsButton;
    @BindView(R.id.otp_buttons_layout)
    public LinearLayout otpButtonsLayout;
    @BindView(R.id.social_buttons_layout)
    public LinearLayout socialButtonsLayout;

    private FirebaseAnalytics mFirebaseAnalytics;



    /**
     * Captured in sendAuthV2 at send time, so onSuccess(DataAuth) forwards exactly what was sent,
     * even if the field is edited while the request is in flight.
     */
    private String mobile;
    private String countryCode;
    private String otpMethod;

    /**
     * Static accessors give code outside the class access to the presenter and private state; the
     * two setters return their argument unchanged.
     */
    public static OnBoardPresenter getPresenter(OnBoardActivity activity) {
        return activity.presenter;
    }

    public static void refreshRegisterOrLoginTexts(OnBoardActivity activity, boolean isRegister){
        activity.setRegisterOrLoginTexts(isRegister);
    }

    public static String setSocialEmail(OnBoardActivity activity, String email){
        activity.socialemail = email;
        return email;
    }

    public static String setSocialName(OnBoardActivity activity, String name){
        activity.socialname = name;
        return name;
    }

    /**
     * Asks for the email and public_profile permissions. The login result reaches the registered
     * callback through callbackManager, which onActivityResult feeds.
     */
    private void fbLogin() {

        List<String> permission = Arrays.asList("email", "public_profile");
        LoginManager.getInstance().logInWithReadPermissions(this, permission);

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onCancel() {
                        Log.e("Facebook", "Cancel");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // After an authorization failure, any token the SDK still holds is logged
                        // out, so the next attempt starts without that session.
                        if (exception instanceof FacebookAuthorizationException) {
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                            }
                        }

                        Log.e("Facebook", exception.getMessage());
                        Toast.makeText(OnBoardActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Continues only if the SDK holds a current token. A Graph "me" request
                        // then fetches id, name, email and gender, and the profile callback
                        // receives this activity and the raw token string.
                        if (AccessToken.getCurrentAccessToken() != null) {
                            showLoading();
                            Log.e("Facebook", "Success");
                            String fbAccessToken = loginResult.getAccessToken().getToken();
                            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                                    new FacebookProfileCallback(OnBoardActivity.this, fbAccessToken));

                            Bundle params = new Bundle();
                            params.putString("fields", "id, name, email, gender");
                            request.setParameters(params);
                            request.executeAsync();
                        }
                    }
                });
    }

    /**
     * The channel is stored even when validation fails. An empty field shows the invalid-phone
     * dialog and sends nothing.
     */
    private void sendAuthV2(String otpDestination) {
        otpMethod = otpDestination;
        if (TextBuilderUtils.isTextEmpty(mobileEditText)) {
            SimpleAlertDialog dialog = new SimpleAlertDialog(OnBoardActivity.this, true);
            dialog.showBackButton(true)
                    .setIcon(R.drawable.ic_phone_red)
                    .setTitle("")
                    .setMessage(getString(R.string.not_valid_phone_please_fix))
                    .setYesButton(getString(R.string.understood), null)
                    .show();
        } else {
            mobile = mobileEditText.getText().toString();
            // The code includes the plus sign, for example "+57" for Colombia, and is sent as is.
            countryCode = String.valueOf(countryCodePicker.getSelectedCountryCodeWithPlus());
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("country_code", countryCode);
            hashMap.put("mobile", mobile);
            hashMap.put("otp_destination", otpMethod);
            hashMap.put("otp_length", 4);
            String social = SharedHelper.getKey(OnBoardActivity.this,"social","");
            String socialId = SharedHelper.getKey(OnBoardActivity.this,"socialId","");
            String connectionKey = SharedHelper.getKey(OnBoardActivity.this,"connectionKey","");
            // The social fields are attached only when all three stored keys are non-empty. For
            // example, social "google" and a socialId with an empty connectionKey attaches none of
            // them.
            if(!(social.equals("") || socialId.equals("") || connectionKey.equals(""))){
                hashMap.put("social", social);
                hashMap.put("social_id", socialId);
                hashMap.put("CONNECTION_KEY", connectionKey);
            }
            showLoading();
            presenter.authUserV2(hashMap);
        }
    }

    /**
     * Register mode shows the sign-up texts with a left phone icon. Login mode shows the sign-in
     * texts, adds a check mark on the right and uses the blue-bordered icon. The register subtitle
     * names socialname when it is known.
     */
    private void setRegisterOrLoginTexts(boolean isRegister){

        // Bounds of 5dp on each side are converted to pixels for the current screen density.
        Rect rect = new Rect();
        rect.left = Utilities.dpToPx(5,OnBoardActivity.this);
        rect.top = Utilities.dpToPx(5,OnBoardActivity.this);
        rect.right = Utilities.dpToPx(5,OnBoardActivity.this);
        rect.bottom = Utilities.dpToPx(5,OnBoardActivity.this);

        if(isRegister){
            String subtitle = socialname.isEmpty() ? getString(R.string.to_signup) : getString(R.string.title_social_network, socialname, "Facebook");
            onBoardDescTextview.setText(getString(R.string.enter_your_phone_number_to_sign_up));
            whatsappButton.setText(getString(R.string.continue_whatsapp));
            telegramButton.setText(getString(R.string.continue_telegram));
            smsButton.setText(getString(R.string.continue_sms));
            onBoardTitleTextview.setText(subtitle);
            onBoardDescTextview.setText(getString(R.string.enter_your_phone_number_to_sign_up));

            Drawable ic_input_img = AppCompatResources.getDrawable(OnBoardActivity.this,R.drawable.ic_phone_border);
            ic_input_img.setBounds(rect);
            mobileEditText.setCompoundDrawablesWithIntrinsicBounds(ic_input_img, null,null,null);
        } else {
            whatsappButton.setText(getString(R.string.continue_whatsapp));
            telegramButton.setText(getString(R.string.continue_telegram));
            smsButton.setText(getString(R.string.continue_sms));
            onBoardTitleTextview.setText(getString(R.string.to_signin));
            onBoardDescTextview.setText(getString(R.string.enter_your_phone_number_to_sign_in_or_sign_up));

            Drawable ic_input_img = AppCompatResources.getDrawable(OnBoardActivity.this,R.drawable.ic_phone_blueborder);
            Drawable ic_input_done = AppCompatResources.getDrawable(OnBoardActivity.this,R.drawable.ic_done);
            ic_input_img.setBounds(rect);
            ic_input_done.setBounds(rect);
            mobileEditText.setCompoundDrawablesWithIntrinsicBounds(ic_input_img, null,ic_input_done,null);
        }
    }

    /**
     * Views must be bound before they are touched, and the presenter attached before any presenter
     * call. The Facebook logout clears any earlier session, so AccessToken.getCurrentAccessToken
     * later reflects only a login made from this screen.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter.attachView(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        callbackManager = CallbackManager.Factory.create();
        fbButton.setVisibility(View.VISIBLE);
        googleButton.setVisibility(View.VISIBLE);

        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);
        LoginManager.getInstance().logOut();
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The social buttons show only while the field is empty and no social key is
                // stored. After a social pre-sign-up has stored "social", the OTP buttons stay
                // visible even with an empty field.
                String social = SharedHelper.getKey(OnBoardActivity.this,"social","");
                if(mobileEditText.getEditableText().toString().isEmpty() && social.isEmpty()){
                    otpButtonsLayout.setVisibility(View.GONE);
                    socialButtonsLayout.setVisibility(View.VISIBLE);
                } else{
                    otpButtonsLayout.setVisibility(View.VISIBLE);
                    socialButtonsLayout.setVisibility(View.GONE);
                }

                // Only complete 10-digit numbers for dial codes 57 and 52 are pre-checked with the server
                String s = countryCodePicker.getSelectedCountryCode();
                // Example: dial code 57 with "3001234567" (10 characters) calls preAuthUser. Nine
                // characters, or dial code 1, just resets to the register texts. Each edit that
                // leaves exactly 10 characters sends another request.
                if (!(s.equals("57") || s.equals("52")) || mobileEditText.getEditableText().toString().length() != 10){
                    setRegisterOrLoginTexts(true);
                } else{
                    // The loading indicator shown here is hidden by onSuccess(DataAuthPre) or
                    // onError.
                    showLoading();
                    presenter.preAuthUser(mobileEditText.getEditableText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        };

        mobileEditText.addTextChangedListener(textWatcher);

        // Only the maintenance key is requested; the answer lands in
        // onSuccess(DataMultipleSettings).
        ArrayList<String> keys = new ArrayList<>();
        keys.add("maintenance");
        presenter.publicSettings(keys);

    }

    private long mLastEditTime = 0;

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Facebook gets every result first, whatever the request code, before the Google check
        // runs.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            HashMap<String, Object> hashMap = new HashMap<>();
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled. The catch
                // below logs the status code and records the error, with no message to the user.
                googleSignInAccount = task
                        .getResult(ApiException.class);
                hashMap.put("login_by", "google");
                // GoogleAuthUtil.getToken blocks on the network, so it runs on a background
                // thread. The presenter call and the error toast are posted back with
                // runOnUiThread.
                AsyncTask.execute(() -> {
                    try {
                        String accessToken = GoogleAuthUtil.getToken(getApplicationContext(),
                                googleSignInAccount.getAccount(), "oauth2:email profile", new Bundle());
                        // The last signed-in account supplies the name and email kept in
                        // socialname and socialemail for the later sign-up title.
                        GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(this);
                        if (acct != null) {
                            String personName = acct.getDisplayName();
                            acct.getGivenName();
                            acct.getFamilyName();
                            String email = acct.getEmail();
                            acct.getId();
                            acct.getPhotoUrl();

                            socialname = personName;
                            socialemail = email;
                        }
                        // The device token and id stored earlier in SharedHelper travel with the
                        // Google access token, tagged with social "google".
                        String device_token = SharedHelper.getKey(this, "device_token");
                        String device_id = SharedHelper.getKey(this, "device_id");
                        String social = "google";

                        hashMap.put("device_type", "android");
                        hashMap.put("device_token", device_token);
                        hashMap.put("accessToken", accessToken);
                        hashMap.put("device_id", device_id);
                        hashMap.put("social", social);

                        runOnUiThread(() -> presenter.authSocial(hashMap,"google"));
                    } catch (IOException | GoogleAuthException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> Toast.makeText(OnBoardActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show());
                    }

                });
            } catch (ApiException e) {
                Log.w("Google", "signInResult:failed code=" + e.getStatusCode());
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loading is always hidden. Only HttpException gets further handling; any other error is just
     * logged.
     */
    @Override
    public void onError(Throwable e) {
        hideLoading();
        Log.e("Exception",String.valueOf(e.getMessage()));
        if (e instanceof HttpException) {
            FirebaseCrashlytics.getInstance().setCustomKey("screen", "OnBoardActivity");
            // The failing URL is recorded as a Crashlytics key next to the screen name, then the
            // exception itself is reported.
            FirebaseCrashlytics.getInstance().setCustomKey("url", ((HttpException) e).response().raw().request().url().url().toString());
            FirebaseCrashlytics.getInstance().recordException(e);


            Response<?> response = ((HttpException) e).response();

            Integer code = ((HttpException) e).code();
            try {
                // The handler is chosen by URL substring. A pre-auth failure with any status code
                // falls back to the register texts, treating the number as new.
                if (response.raw().request().url().url().toString().contains("api/auth/v2/pre/user")){
                    switch (code) {
                        case 400:
                        default:
                            break;
                    }
                    setRegisterOrLoginTexts(true);
                } else if (response.raw().request().url().url().toString().contains("api/auth/v2/user")){
                    switch (code) {
                        case 400:
                        {
                            SimpleAlertDialog dialog = new SimpleAlertDialog(OnBoardActivity.this, true);
                            dialog.showBackButton(false)
                                    .setIcon(R.drawable.ic_phone_error_box)
                                    .setMessage(getString(R.string.not_valid_phone_please_fix))
                                    .setYesButton(getString(R.string.understood), null)
                                    .show();
                        }
                        break;
                        default:
                            break;
                    }

                } else {
                    // Failures from any other endpoint get a generic toast.
                    Toast.makeText(activity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            }catch (Exception ex){
                Log.e("Error", String.valueOf(ex.getMessage()));
                Toast.makeText(activity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Non-null data marks the number as already registered and switches to the sign-in texts. Null
     * data leaves the current texts as they are.
     */
    @Override
    public void onSuccess(@NonNull DataAuthPre data) {
        hideLoading();
        if (data.getData() != null) {
            setRegisterOrLoginTexts(false);
        }
    }

    /**
     * Dispatches clicks. The three OTP buttons differ only in the channel string passed to
     * sendAuthV2, and privacy opens the terms screen with the for_privacy extra.
     */
    @OnClick({R.id.fb_button, R.id.google_button, R.id.down_triangle_imageview, R.id.terms, R.id.privacy, R.id.whatsapp_button, R.id.telegram_button, R.id.sms_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fb_button:
                fbLogin();
                break;
            case R.id.google_button:
                Intent signInIntent = googleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, RC_SIGN_IN);
                break;
            case R.id.down_triangle_imageview:
                countryCodePicker.launchCountrySelectionDialog();
                break;
            case R.id.whatsapp_button:
                sendAuthV2("whatsapp");
                break;
            case R.id.telegram_button:
                sendAuthV2("telegram");
                break;
            case R.id.sms_button:
                sendAuthV2("sms");
                break;
            case R.id.terms:
                startActivity(new Intent(OnBoardActivity.this, TermsActivity.class));
                break;
            case R.id.privacy:
                Intent intent1 = new Intent(OnBoardActivity.this, TermsActivity.class);
                intent1.putExtra("for_privacy", true);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Opens the OTP screen with the number, code and channel captured at send time. The fields are
     * cleared afterwards, since the intent extras already hold their values.
     */
    @Override
    public void onSuccess(@NonNull DataAuth response) {
        hideLoading();
        Intent otpIntent = new Intent(OnBoardActivity.this, OTPActivity.class);
        otpIntent.putExtra("mobile", mobile);
        otpIntent.putExtra("country_code",countryCode);
        otpIntent.putExtra("otp_destination",otpMethod);
        mobile = "";
        countryCode = "";
        startActivity(otpIntent);

    }

    /**
     * An entry whose key is "maintenance" (any case) and whose value is exactly "1" starts the
     * maintenance screen and closes every activity in this task. A value such as "0" changes
     * nothing.
     */
    @Override
    public void onSuccess(DataMultipleSettings dataMultipleSettings) {
        if (dataMultipleSettings != null) {
            if (dataMultipleSettings.getData() != null) {
                for(DataSettingsObj dataSettingsObj : dataMultipleSettings.getData()){
                    if (dataSettingsObj.getKey().equalsIgnoreCase("maintenance")) {
                        if(dataSettingsObj.getValue().equals("1")){
                            startActivity(new Intent(this, MaintenanceActivity.class));
                            finishAffinity();
                        }
                    }
                }
            }
        }
    }

    /**
     * A token means the account already exists. If the user object is null, nothing happens beyond
     * hiding the loading indicator.
     */
    @Override
    public void onSuccess(@NonNull DataAuthSocial data) {
        hideLoading();
        if (data.getData().getToken() != null) {
            if(data.getData().getUser() != null){
                // The name is formatted as "First Last" from the two fields.
                String userName = String.format("%s %s", data.getData().getUser().getFirstName(),data.getData().getUser().getLastName());
                String userMobile = data.getData().getUser().getMobile();
                List<Document> documentList = data.getData().getUser().getDocumentList();
                String documentType = "";
                String documentCode = "";
                // Only the first document is read: its unique id becomes the document code, and
                // its document code is looked up for a readable type. Both stay "" when there are
                // no documents or the key is not in the map.
                if(documentList != null && !data.getData().getUser().getDocumentList().isEmpty()){
                    documentCode = data.getData().getUser().getDocumentList().get(0).getUniqueId();

                    String documentKey = data.getData().getUser().getDocumentList().get(0).getDocumentCode();
                    if(documentTypeMap.containsKey(documentKey))
                        documentType = documentTypeMap.get(documentKey);

                }
                // Session values are saved before navigation so the main screen can read them.
                // from_register false marks this as a login rather than a registration.
                SharedHelper.putKey(this,"new_access_token",data.getData().getToken());
                SharedHelper.putKey(this, "user_id", data.getData().getUserId());
                SharedHelper.putKey(this, "logged_in", true);
                SharedHelper.putKey(this, "user_name", userName);
                SharedHelper.putKey(this, "user_mobile", userMobile);
                SharedHelper.putKey(this, "document_type", documentType);
                SharedHelper.putKey(this, "document_code", documentCode);
                SharedHelper.putKey(this, "from_register", false);
                Bundle bundle = new Bundle();
                bundle.putString("method","social");
                mFirebaseAnalytics.logEvent("login",bundle);
                // The main screen replaces the whole task, so pressing back does not return to
                // onboarding.
                finishAffinity();
                startActivity(new Intent(OnBoardActivity.this, MainActivity.class));
            }

        } else{
            // With no token the account is new. The three social keys are saved only if all are
            // present, and sendAuthV2 and the text watcher then use them.
            if(data.getData().getSocial() != null && data.getData().getSocialId() != null && data.getData().getConnectionKey() != null){
                SharedHelper.putKey(OnBoardActivity.this,"social",data.getData().getSocial());
                SharedHelper.putKey(OnBoardActivity.this,"socialId",data.getData().getSocialId());
                SharedHelper.putKey(OnBoardActivity.this,"connectionKey",data.getData().getConnectionKey());
            }
            // Both checks run independently. If a Facebook token and a Google account are both
            // present, the Google block runs last and its title wins.
            boolean facebook = AccessToken.getCurrentAccessToken() != null;
            boolean google = googleSignInAccount != null;

            if(facebook){
                Bundle bundle = TextBuilderUtils.newBundleWithString("method","facebook");
                mFirebaseAnalytics.logEvent("presign_up", bundle);
                onBoardTitleTextview.setText(getString(R.string.title_social_network, socialname, "Facebook"));
                onBoardDescTextview.setText(getString(R.string.enter_your_phone_number_to_sign_up));
                otpButtonsLayout.setVisibility(View.VISIBLE);
                socialButtonsLayout.setVisibility(View.GONE);
            }

            if(google){
                Bundle bundle = TextBuilderUtils.newBundleWithString("method","google");
                mFirebaseAnalytics.logEvent("presign_up",bundle);
                onBoardTitleTextview.setText(getString(R.string.title_social_network, socialname, "Google"));
                onBoardDescTextview.setText(getString(R.string.enter_your_phone_number_to_sign_up));
                otpButtonsLayout.setVisibility(View.VISIBLE);
                socialButtonsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_on_board;
    }
}
