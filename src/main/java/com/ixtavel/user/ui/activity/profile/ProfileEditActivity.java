/*
 * Lets the signed-in user view and edit their profile. The profile is loaded through
 * ProfilePresenter on each resume and shown by onSuccess(DataUser), and the presenter reports back
 * through the three onSuccess overloads and onError. Two checkboxes link or unlink Facebook and
 * Google accounts. A picked photo is compressed and uploaded at once, an emergency contact is
 * saved row by row, and the name, mobile and e-mail fields are sent when the activity is
 * destroyed. Every server call reads the user id from SharedHelper's "user_id" key and is skipped
 * when it is null; code that changes a checkbox detaches its listener first so no link or unlink
 * request is fired.
 */
package com.ixtavel.user.ui.activity.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import app.util.TextBuilderUtils;
import app.profile.listener.CameraPermissionListener;
import app.profile.listener.DialogCancelAltListener;
import app.profile.listener.DialogCancelListener;
import app.profile.listener.DialogDismissAltListener;
import app.profile.listener.DialogDismissListener;
import app.profile.listener.DialogDismissOtherListener;
import app.profile.listener.FacebookProfileCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.ixtavel.user.common.CommonValidation;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataLink;
import com.ixtavel.user.data.network.model.DataLinkObj;
import com.ixtavel.user.data.network.model.DataUser;
import com.ixtavel.user.data.network.model.DataUserObj;
import com.ixtavel.user.ui.activity.change_password.ChangePasswordActivity;
import com.ixtavel.user.ui.activity.document_validation.DocumentValidationActivity;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Acts as the ProfileIView of one ProfilePresenter, attached in initView and shared by every
 * request made from this screen.
 */
public class ProfileEditActivity extends BaseActivity implements ProfileIView {
  
  /**
   * Request code of the Google sign-in intent; onActivityResult tests it first, before the
   * document-validation code 30 and the image-picker branch.
   */
  private static final int RC_SIGN_IN = 9001;
  /**
   * Static, so the value is shared by all instances; initView resets it to true each time the
   * screen is created.
   */
  public static boolean isRefreshProfile = true;
  @BindView(R.id.picture)
  public CircleImageView picture;
  @BindView(R.id.textview_verify_name)
  public TextView verifyName;
  @BindView(R.id.textview_verify_mail)
  public TextView verifyMail;
  @BindView(R.id.first_name)
  public EditText firstName;
  @BindView(R.id.last_name)
  public EditText lastName;
  @BindView(R.id.mobile)
  public EditText mobile;
  @BindView(R.id.email)
  public EditText email;
  @BindView(R.id.rateNumber)
  public TextView rateNumber;
  @BindView(R.id.edit_emergency_contact1)
  public EditText editEmergencyContact1;
  @BindView(R.id.textview_emergency_contact1)
  public TextView textViewEmergencyContact1;
  @BindView(R.id.fb_checkbox)
  public CheckBox fbCheckbox;
  @BindView(R.id.google_checkbox)
  public CheckBox googleCheckbox;
  @BindView(R.id.ratingBar)
  public RatingBar ratingBar;
  /**
   * Compressed copy of the last picked image; preparePhotoToUpload encodes it and returns null
   * while it is still null.
   */
  public File photoFile = null;
  /**
   * Set when Google sign-in succeeds and cleared on failure or after a link response; onError and
   * onSuccess(DataLink) read it to tell whether a Google link was in progress.
   */
  public GoogleSignInAccount googleSignInAccount;
  /**
   * Kept as fields so code can detach and reattach the same listener around a programmatic
   * setChecked call.
   */
  public CompoundButton.OnCheckedChangeListener fbCheckedListener;
  public CompoundButton.OnCheckedChangeListener googleCheckedListener;
  /**
   * Receives the Facebook login's activity result; onActivityResult forwards every result to it.
   */
  public CallbackManager callbackManager;
  public GoogleSignInClient googleSignInClient;
  /**
   * Filled from the Google account or through the static setters, then copied into the e-mail
   * field after linking if that field is empty.
   */
  private String socialemail = "";
  private String socialname = "";
  private ProfilePresenter<ProfileEditActivity> profilePresenter = new ProfilePresenter<>();
  
  /**
   * Initializes all data from views.
   */
  @Override
  public void initView() {
    
    // Binding must run before anything else here because the listeners and every later callback
    // use the bound views.
    ButterKnife.bind(this);
    profilePresenter.attachView(this);
    // Read once and captured by both listeners, so they keep using this value for the life of the
    // screen.
    final String id = SharedHelper.getKey(this, "user_id");
    isRefreshProfile = true;
    
    callbackManager = CallbackManager.Factory.create();
    
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
    
    googleSignInClient = GoogleSignIn.getClient(this, gso); // build a GoogleSignInClient with the options specified by gso.
    
    // Ends any Facebook session left from before, so a current access token means a login started
    // on this screen; onError and onSuccess(DataLink) use that to decide which provider was being
    // linked.
    LoginManager.getInstance().logOut();
    // Checking starts a Facebook login; unchecking asks the server to unlink with the stored
    // Facebook social id, which falls back to an empty string when none is stored.
    fbCheckedListener = (buttonView, isChecked) -> {
      
      if (isChecked) {
        fbLogin();
      } else {
        String fbSocialId = SharedHelper.getKey(this, "fb_social_id", "");
        
        if (id != null) {
          showLoading();
          profilePresenter.unlinkSocial(id, "facebook", fbSocialId);
        }
      }
    };
    
    // Checking launches the Google sign-in screen, whose result returns under RC_SIGN_IN;
    // unchecking unlinks only when a Google social id is stored, otherwise the box just stays
    // unchecked.
    googleCheckedListener = (buttonView, isChecked) -> {
      
      if (isChecked) {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
      } else {
        final String googleSocialId = SharedHelper.getKey(this, "google_social_id", "");
        if (id != null && !googleSocialId.isEmpty()) {
          showLoading();
          profilePresenter.unlinkSocial(id, "google", googleSocialId);
        }
      }
    };
    
    fbCheckbox.setOnCheckedChangeListener(fbCheckedListener);
    googleCheckbox.setOnCheckedChangeListener(googleCheckedListener);
  }
  
  /**
   * Starts a Facebook read-permission login and registers the callback that handles its outcome;
   * the outcome arrives later through callbackManager in onActivityResult, so registering after
   * the login call still catches it.
   */
  private void fbLogin() {
    
    List<String> permissionNeeds = Arrays.asList("email", "public_profile");
    LoginManager.getInstance().logInWithReadPermissions(this, permissionNeeds);
    
    LoginManager.getInstance().registerCallback(callbackManager,
        new FacebookCallback<LoginResult>() {
          @Override
          public void onSuccess(LoginResult loginResult) {
            // Without a current token nothing is requested and the checkbox stays checked.
            if (AccessToken.getCurrentAccessToken() != null) {
              showLoading();
              Log.e("Facebook", "Success");
              String token = loginResult.getAccessToken().getToken();
              // The graph response for id, name, email and gender goes to FacebookProfileCallback
              // together with the token string.
              GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookProfileCallback(ProfileEditActivity.this, token));
              Bundle parameters = new Bundle();
              parameters.putString("fields", "id, name, email, gender");
              request.setParameters(parameters);
              request.executeAsync();
            }
          }
          
          @Override
          public void onCancel() {
            Log.e("Facebook", "Cancel");
            // The listener is removed around setChecked(false) so that unchecking here does not
            // send an unlink request.
            fbCheckbox.setOnCheckedChangeListener(null);
            fbCheckbox.setChecked(false);
            fbCheckbox.setOnCheckedChangeListener(fbCheckedListener);
          }
          
          @Override
          public void onError(FacebookException exception) {
            // An authorization error while a token is still present logs out, so the next attempt
            // starts with no session.
            if (exception instanceof FacebookAuthorizationException) {
              if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
              }
            }
            
            Log.e("Facebook", exception.getMessage());
            Toast.makeText(ProfileEditActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
            fbCheckbox.setOnCheckedChangeListener(null);
            fbCheckbox.setChecked(false);
            fbCheckbox.setOnCheckedChangeListener(fbCheckedListener);
          }
        });
  }
  
  /**
   * Handles the results of the Google sign-in, the document validation and the image picker.
   *
   * @param requestCode The result request code
   * @param resultCode  Result code sent by the previous activity
   * @param data        The intent data sent by the previous activity
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Forwarded first so Facebook login results reach the callback from fbLogin whatever their
    // request code.
    callbackManager.onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == RC_SIGN_IN) {
      HashMap<String, Object> socialData = new HashMap<>();
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
      
      try {
        
        // getResult throws ApiException when sign-in failed or was cancelled, which sends control
        // to the catch below.
        googleSignInAccount = task.getResult(ApiException.class);
        socialData.put("login_by", "google");
        // GoogleAuthUtil.getToken blocks while it fetches the token, so it runs on a background
        // thread and UI work is posted back with runOnUiThread.
        AsyncTask.execute(() -> {
          try {
            
            String accessToken = GoogleAuthUtil.getToken(getApplicationContext(), googleSignInAccount.getAccount(), "oauth2:email profile", new Bundle());
            // Name and e-mail come from the last signed-in account; if that is null, socialemail
            // and socialname keep their earlier values.
            GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(this);
            if (acct != null) {
              String personName = acct.getDisplayName();
              String personGivenName = acct.getGivenName();
              String personFamilyName = acct.getFamilyName();
              String email = acct.getEmail();
              String personId = acct.getId();
              Uri personPhoto = acct.getPhotoUrl();
              socialemail = email;
              socialname = personName;
              
            }
            // Together with login_by set above, these six keys form the link request body passed
            // to linkSocial.
            socialData.put("device_type", "android");
            socialData.put("device_token", SharedHelper.getKey(this, "device_token"));
            socialData.put("accessToken", accessToken);
            socialData.put("device_id", SharedHelper.getKey(this, "device_id"));
            socialData.put("social", "google");
            
            runOnUiThread(() -> {
              profilePresenter.linkSocial(socialData);
              // The Google address fills the e-mail field only while it is empty, so an address
              // the user typed is kept.
              if (socialemail != null && !socialemail.isEmpty() && this.email.getEditableText().toString().isEmpty()) {
                this.email.setText(socialemail);
              }
            });
          } catch (IOException | GoogleAuthException e) {
            e.printStackTrace();
            
            // On a token failure the account is cleared and the box unchecked with its listener
            // detached, so no unlink request follows.
            runOnUiThread(() -> {
              googleSignInAccount = null;
              googleCheckbox.setOnCheckedChangeListener(null);
              googleCheckbox.setChecked(false);
              googleCheckbox.setOnCheckedChangeListener(googleCheckedListener);
            });
          }
        });
      } catch (ApiException e) {
        // The ApiException status code indicates the detailed failure reason.
        Log.w("Google", "signInResult:failed code=" + e.getStatusCode());
        // A failed or cancelled sign-in is reported to Crashlytics and the box is reset without
        // firing its listener.
        FirebaseCrashlytics.getInstance().recordException(e);
        googleCheckbox.setOnCheckedChangeListener(null);
        googleCheckbox.setChecked(false);
        googleCheckbox.setOnCheckedChangeListener(googleCheckedListener);
      }
    } else if (requestCode == 30 && resultCode == Activity.RESULT_OK) {
      final String id = SharedHelper.getKey(this, "user_id");
      if (id != null) {
        profilePresenter.getProfile(id);
      }
    } else {
      // Any other request code is handed to EasyImage's result handling.
      EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
        @Override
        public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
          e.printStackTrace();
        }
        
        @Override
        public void onCanceled(EasyImage.ImageSource source, int type) {
        }
        
        @Override
        public void onImagesPicked(@NonNull List<File> imageFiles, EasyImage.ImageSource source, int type) {
          try {
            
            // Only the first picked file is used; it is compressed before being shown and encoded.
            photoFile = new Compressor(activity()).compressToFile(imageFiles.get(0));
            Glide.with(activity()).load(Uri.fromFile(photoFile)).apply(RequestOptions.placeholderOf(R.drawable.user).dontAnimate().error(R.drawable.user)).into(picture);
            
            // The photo is sent right away under the picture key, separately from the field update
            // sent in onDestroy.
            String encondedImage = encodePhotoForUpload(ProfileEditActivity.this);
            HashMap<String, Object> data = new HashMap<>();
            data.put("picture", encondedImage);
            String id = SharedHelper.getKey(ProfileEditActivity.this, "user_id");
            if (id != null) {
              showLoading();
              getProfilePresenter(ProfileEditActivity.this).updateUserData(id, data);
            }
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      });
    }
  }
  
  /**
   * Reads photoFile into memory in 8 KB chunks and returns it Base64-encoded with a
   * data:image/jpeg;base64, prefix. Returns null when photoFile is null or cannot be opened; after
   * a read error the bytes read so far are still encoded.
   */
  private String preparePhotoToUpload() {
    
    if (photoFile != null) {
      InputStream inputStream = null;
      try {
        inputStream = new FileInputStream(photoFile.getAbsolutePath());
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      }
      
      if (inputStream != null) {
        byte[] buffer = new byte[8192];
        int bytesRead;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
          while ((bytesRead = inputStream.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
        try {
          inputStream.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
        
        String base64 = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
        // Each 3 bytes become 4 Base64 characters, so a 30,000-byte image gives about 40,000
        // characters plus line breaks after this prefix.
        base64 = "data:image/jpeg;base64," + base64;
        Log.e("La imagen", base64);
        return base64;
      }
    }
    return null;
  }
  
  /**
   * Updates the profile through the {@link #updateProfile} method when the activity is destroyed.
   */
  @Override
  public void onDestroy() {
    // The edited fields are sent after super.onDestroy(), so leaving through the back button's
    // finish() also saves them.
    super.onDestroy();
    updateProfile();
  }
  
  /**
   * Handles the errors from the HTTP requests and shows messages to the user.
   *
   * @param e The throwable error returned from the request
   */
  @Override
  public void onError(Throwable e) {
    Log.e("Esta vez error", String.valueOf(e.getMessage()));
    hideLoading();
    
    // Only HTTP errors are examined further; any other throwable just shows its message.
    if (e instanceof HttpException) {
      
      FirebaseCrashlytics.getInstance().setCustomKey("screen", "ProfileEditActivity");
      // The failing request's URL is attached to the report so the endpoint can be identified.
      FirebaseCrashlytics.getInstance().setCustomKey("url", ((HttpException) e).response().raw().request().url().url().toString());
      FirebaseCrashlytics.getInstance().recordException(e);
      
      Response<?> response = ((HttpException) e).response();
      ((HttpException) e).code();
      try {
        
        // "unlink" is tested before "link" because an unlink URL also contains "link"; swapping
        // the checks would route unlink failures to the linking dialogs.
        if (response.raw().request().url().url().toString().contains("unlink")) {
          Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (response.raw().request().url().url().toString().contains("link")) {
          // A link failure is blamed on whichever provider still has a session, a Facebook token
          // or a Google account; if both are set, both dialogs are shown.
          boolean fbLoggedIn = AccessToken.getCurrentAccessToken() != null;
          boolean googleLoggedIn = googleSignInAccount != null;
          if (fbLoggedIn) {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.social_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView title = dialog.findViewById(R.id.title_textview);
            TextView description = dialog.findViewById(R.id.desc_textview);
            ImageView image = dialog.findViewById(R.id.icon_imageview);
            Button changePwd = dialog.findViewById(R.id.understood_button);
            title.setText(getString(R.string.linking_error));
            title.setTextColor(ResourcesCompat.getColor(getResources(), R.color.red, null));
            description.setText(getString(R.string.error_fb_already_linked_to_another_account));
            image.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_newfb));
            DialogDismissOtherListener dialogDismissListener = new DialogDismissOtherListener(dialog);
            changePwd.setText(getString(R.string.connect));
            changePwd.setOnClickListener(dialogDismissListener);
            dialog.show();
            // The box is reset without firing its listener and the Facebook session is ended, so
            // the next attempt needs a new login.
            fbCheckbox.setOnCheckedChangeListener(null);
            fbCheckbox.setChecked(false);
            fbCheckbox.setOnCheckedChangeListener(fbCheckedListener);
            LoginManager.getInstance().logOut();
          }
          if (googleLoggedIn) {
            Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.social_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView title = dialog.findViewById(R.id.title_textview);
            TextView description = dialog.findViewById(R.id.desc_textview);
            ImageView image = dialog.findViewById(R.id.icon_imageview);
            Button changePwd = dialog.findViewById(R.id.understood_button);
            title.setText(getString(R.string.linking_error));
            title.setTextColor(ResourcesCompat.getColor(getResources(), R.color.red, null));
            description.setText(getString(R.string.error_google_already_linked_to_another_account));
            image.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_newgoogle));
            DialogDismissAltListener dialogDismissListener = new DialogDismissAltListener(dialog);
            changePwd.setText(getString(R.string.connect));
            changePwd.setOnClickListener(dialogDismissListener);
            dialog.show();
            googleCheckbox.setOnCheckedChangeListener(null);
            googleCheckbox.setChecked(false);
            googleCheckbox.setOnCheckedChangeListener(googleCheckedListener);
            // Signing out and clearing the account makes googleLoggedIn false for later responses.
            googleSignInClient.signOut();
            googleSignInAccount = null;
          }
        }
      } catch (Exception jsonException) {
        // A failure while building the dialogs is only logged; the user sees nothing.
        Log.e("Error", String.valueOf(jsonException.getMessage()));
        
      }
    } else {
      Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }
  
  /**
   * For request code 100, grant result 0 is read as storage and 1 as camera; the picker opens only
   * when both are granted.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    switch (requestCode) {
      case 100: {
        if (grantResults.length > 0) {
          boolean camera = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
          boolean storage = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
          if (camera && storage) {
            pickImage();
          } else {
            Toast.makeText(getApplicationContext(), R.string.please_give_permissions, Toast.LENGTH_SHORT).show();
          }
        }
        break;
      }
    }
  }
  
  /**
   * Reloads the profile on activity resume
   */
  @Override
  public void onResume() {
    // Runs each time the screen comes to the front, so changes made in other screens are shown
    // again.
    super.onResume();
    final String id = SharedHelper.getKey(this, "user_id");
    if (id != null) {
      profilePresenter.getProfile(id);
    }
  }
  
  /**
   * Handle successful calls to the API.
   *
   * @param response The response returned from the API
   */
  @Override
  public void onSuccess(@NonNull DataUser response) {
    hideLoading();
    
    DataUserObj profileResponse = response.getData();
    if (profileResponse != null) {
      
      // The name-verification link depends on the locally stored document status, not on this
      // response; it stays visible while that flag is false or missing.
      boolean status = SharedHelper.getBoolKey(ProfileEditActivity.this, "active_current_doc_status", false);
      
      if (!status) {
        verifyName.setVisibility(View.VISIBLE);
      } else {
        verifyName.setVisibility(View.INVISIBLE);
      }
      
      if (profileResponse.getFirstName() != null) {
        firstName.setText(profileResponse.getFirstName());
        // A name containing TEMP is shown empty, so "TEMP1234" leaves the field blank for the user
        // to fill.
        if (profileResponse.getFirstName().contains("TEMP")) {
          firstName.setText("");
        }
      }
      
      if (profileResponse.getLastName() != null) {
        lastName.setText(profileResponse.getLastName());
        if (profileResponse.getLastName().contains("TEMP")) {
          lastName.setText("");
        }
      }
      
      if (profileResponse.getMobile() != null) {
        mobile.setText(profileResponse.getMobile());
      }
      
      // An address containing "@ixtavel" is not put in the email field.
      if (profileResponse.getEmail() != null && !profileResponse.getEmail().contains("@ixtavel")) {
        email.setText(profileResponse.getEmail());
      }
      
      // A verified address offers "change" and an unverified one "verify"; both labels lead to
      // verifyMail in onViewClicked.
      if (profileResponse.isEmailVerified())
        verifyMail.setText(getString(R.string.change));
      else
        verifyMail.setText(getString(R.string.verify));
      
      if (profileResponse.getEmergencyContact1() != null) {
        editEmergencyContact1.setText(profileResponse.getEmergencyContact1());
      }
      
      if (profileResponse.getRating() != null) {
        // The rating string is parsed as a float; "4.75" is shown as 4.8 with one decimal while
        // the bar gets 4.75.
        rateNumber.setText(String.format(Locale.ENGLISH, "%.01f", Float.valueOf(profileResponse.getRating())));
        ratingBar.setRating(Float.valueOf(profileResponse.getRating()));
      }
      
      // Only a non-empty social id changes the box, and only to checked; the listener is detached
      // so this does not start a login.
      if (profileResponse.getFacebookSocialId() != null && !profileResponse.getFacebookSocialId().isEmpty()) {
        fbCheckbox.setOnCheckedChangeListener(null);
        fbCheckbox.setChecked(true);
        fbCheckbox.setOnCheckedChangeListener(fbCheckedListener);
      }
      
      if (profileResponse.getGoogleSocialId() != null && !profileResponse.getGoogleSocialId().isEmpty()) {
        googleCheckbox.setOnCheckedChangeListener(null);
        googleCheckbox.setChecked(true);
        googleCheckbox.setOnCheckedChangeListener(googleCheckedListener);
      }
      
      // The placeholder shows while loading and also replaces a picture that fails to load.
      if (profileResponse.getPicture() != null) {
        Glide.with(activity())
            .load(profileResponse.getPicture())
            .apply(RequestOptions.placeholderOf(R.drawable.user).dontAnimate().error(R.drawable.user))
            .into(picture);
      }
    }
  }
  
  @OnClick( {R.id.picture, R.id.change_password, R.id.textview_verify_name, R.id.textview_verify_mail, R.id.close_session, R.id.back_button, R.id.textview_emergency_contact1})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_button:
        finish();
        break;
      case R.id.textview_verify_name:
        // Opened for result code 30 so that onActivityResult can fetch the profile again when it
        // ends with RESULT_OK.
        Intent i = new Intent(this, DocumentValidationActivity.class);
        i.putExtra("show_later_text", false);
        startActivityForResult(i, 30);
        break;
      case R.id.textview_verify_mail:
        if (email.getText() != null) {
          profilePresenter.verifyMail(email.getText().toString());
        }
        break;
      case R.id.change_password:
        startActivity(new Intent(this, ChangePasswordActivity.class));
        break;
      case R.id.close_session:
        alertLogout();
        break;
      case R.id.picture:
        // The picker opens directly only if both camera and storage permissions are held;
        // otherwise a dialog explains why they are needed.
        if (hasPermission(Manifest.permission.CAMERA) &&
            hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          
          pickImage();
        } else {
          showCameraPermissionDialog();
        }
        break;
      case R.id.textview_emergency_contact1:
        saveOrEditContact(editEmergencyContact1, textViewEmergencyContact1, 1);
        break;
      default:
        break;
    }
  }
  
  /**
   * Toggles one emergency-contact row between editing and saving, using the label text as its
   * state: "edit" enables the field and shows the keyboard, any other label validates and saves.
   */
  private void saveOrEditContact(EditText editText, TextView textView, Integer number) {
    
    if (textView.getText().equals(getString(R.string.edit))) {
      editText.requestFocus();
      InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      keyboard.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
      editText.setEnabled(true);
      textView.setText(R.string.save);
    } else if (!TextBuilderUtils.isTextEmpty(editText)) {
      if (!CommonValidation.isValidPhone(editText.getText().toString().trim())) {
        Toast.makeText(ProfileEditActivity.this, getString(R.string.invalid_emergency_1), Toast.LENGTH_SHORT).show();
      } else {
        // The key is emergency_contact followed by the row number, so row 1 writes
        // emergency_contact1.
        String key = TextBuilderUtils.newBuilderFrom("emergency_contact").append(String.valueOf(number)).toString();
        HashMap<String, Object> data = new HashMap<>();
        data.put(key, editText.getText().toString().trim());
        final String id = SharedHelper.getKey(this, "user_id");
        // The row returns to edit mode only when a request is sent; an invalid number keeps it
        // editable so it can be corrected.
        if (id != null) {
          showLoading();
          editText.setEnabled(false);
          textView.setText(getString(R.string.edit));
          profilePresenter.updateUserData(id, data);
        }
      }
    }
  }
  
  /**
   * Shows the camera permission dialog
   */
  private void showCameraPermissionDialog() {
    Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.permission_dialog);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    AppCompatButton allowButton = dialog.findViewById(R.id.allow_button);
    AppCompatButton denyButton = dialog.findViewById(R.id.deny_button);
    ImageView image = dialog.findViewById(R.id.avatar_imageview);
    ImageButton backButton = dialog.findViewById(R.id.back_button);
    TextView title = dialog.findViewById(R.id.title_textview);
    TextView content = dialog.findViewById(R.id.description_textview);
    
    image.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_camera_box));
    title.setText(getString(R.string.camera));
    content.setText(getString(R.string.mat_requires_camera_permission_to_update_request_your_profile_photo));
    dialog.show();
    
    // Deny and the back button only cancel the dialog; only Allow goes on toward the permission
    // request.
    allowButton.setOnClickListener(new CameraPermissionListener(ProfileEditActivity.this, dialog));
    denyButton.setOnClickListener(new DialogCancelListener(dialog));
    backButton.setOnClickListener(new DialogCancelAltListener(dialog));
  }
  
  /**
   * Sends the profile fields to the server
   */
  private void updateProfile() {
    
    // Each filled field is sent; the e-mail only when it is a valid address. Nothing is sent if
    // none is.
    HashMap<String, Object> data = new HashMap<>();
    // Fields are sent as typed, without trimming, unlike the emergency contact.
    if (!TextBuilderUtils.isTextEmpty(firstName)) {
      data.put("first_name", firstName.getText().toString());
    }
    if (!TextBuilderUtils.isTextEmpty(lastName)) {
      data.put("last_name", lastName.getText().toString());
    }
    if (!TextBuilderUtils.isTextEmpty(mobile)) {
      data.put("mobile", mobile.getText().toString());
    }
    if (!TextBuilderUtils.isTextEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
      data.put("email", email.getText().toString());
    }
    final String id = SharedHelper.getKey(this, "user_id");
    if (id != null && !data.isEmpty()) {
      profilePresenter.updateUserData(id, data);
    }
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.activity_profile_edit;
  }
  
  /**
   * These static accessors give code holding an instance access to the private social fields, the
   * presenter and the photo encoding.
   */
  public static String getSocialEmail(ProfileEditActivity profileEditActivity) {
    return profileEditActivity.socialemail;
  }
  
  public static String setSocialEmail(ProfileEditActivity profileEditActivity, String email) {
    return profileEditActivity.socialemail = email;
  }
  
  public static String setSocialName(ProfileEditActivity profileEditActivity, String email) {
    return profileEditActivity.socialname = email;
  }
  
  public static ProfilePresenter getProfilePresenter(ProfileEditActivity profileEditActivity) {
    return profileEditActivity.profilePresenter;
  }
  
  public static String encodePhotoForUpload(ProfileEditActivity profileEditActivity) {
    return profileEditActivity.preparePhotoToUpload();
  }
  
  @Override
  public void onSuccess(@NonNull Object response) {
    // Shows a fixed message that the mail was sent and leaves the loading indicator alone; the
    // verifyMail call in onViewClicked does not show it.
    Toast.makeText(this, "Se envio mail con éxito", Toast.LENGTH_SHORT).show();
  }
  
  /**
   * Builds a confirmation dialog from the response: the provider picks the icon and is the format
   * argument of the title and description, e.g. "FACEBOOK" matches and yields "Facebook". An
   * unknown provider gets an empty name and the exclamation icon; an unknown action keeps the link
   * strings.
   */
  @Override
  public void onSuccess(@NonNull DataLink response) {
    hideLoading();
    String text = "";
    int icon;
    DataLinkObj obj = response.getData();
    if (obj.getSocial() != null && obj.getSocial().equalsIgnoreCase("facebook")) {
      text = "Facebook";
      icon = R.drawable.ic_newfb;
    } else if (obj.getSocial() != null && obj.getSocial().equalsIgnoreCase("google")) {
      text = "Google";
      icon = R.drawable.ic_newgoogle;
    } else {
      text = "";
      icon = R.drawable.ic_exclamation_box;
    }
    
    int titleInt = R.string.bind_title;
    int descInt = R.string.bind_desc;
    if (obj.getAction() != null && obj.getAction().equalsIgnoreCase("link")) {
      titleInt = R.string.bind_title;
      descInt = R.string.bind_desc;
    } else if (obj.getAction() != null && obj.getAction().equalsIgnoreCase("unlink")) {
      titleInt = R.string.unbinded_title;
      descInt = R.string.unbind_desc;
    }
    String title = getString(titleInt, text);
    String description = getString(descInt, text);
    // Sessions are read here and ended below, so a later link starts a fresh login.
    boolean fbLoggedIn = AccessToken.getCurrentAccessToken() != null;
    boolean googleLoggedIn = googleSignInAccount != null;
    
    Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.social_dialog);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    TextView title_textview = dialog.findViewById(R.id.title_textview);
    TextView desc_textview = dialog.findViewById(R.id.desc_textview);
    ImageView icon_imageview = dialog.findViewById(R.id.icon_imageview);
    Button understood_button = dialog.findViewById(R.id.understood_button);
    
    title_textview.setText(title);
    desc_textview.setText(description);
    icon_imageview.setImageDrawable(AppCompatResources.getDrawable(this, icon));
    understood_button.setOnClickListener(new DialogDismissListener(dialog));
    dialog.show();
    final String id = SharedHelper.getKey(this, "user_id");
    if (id != null) {
      // Fetched again so the checkboxes reflect the social ids now stored on the server.
      profilePresenter.getProfile(id);
    }
    
    if (fbLoggedIn) {
      LoginManager.getInstance().logOut();
    }
    if (googleLoggedIn) {
      googleSignInClient.signOut();
      googleSignInAccount = null;
    }
  }
}
