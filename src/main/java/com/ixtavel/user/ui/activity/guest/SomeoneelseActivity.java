/*
 * Collects another rider's name, document and phone, checks them as the user types, and sends them
 * as a new guest through the presenter. initView binds the views, attaches the presenter and
 * prefills the form from saved other_rider_* keys. After that, a text watcher runs
 * validateFields(false) on every edit to turn the start button on or off. A start click runs
 * validateFields(true), builds the request map and calls presenter.newGuest; onSuccess saves the
 * rider and finishes with RESULT_OK, while onError maps HTTP status codes to a Lottie alert
 * dialog. initView must run before the other methods, because the bound fields are null until
 * ButterKnife.bind.
 */
package com.ixtavel.user.ui.activity.guest;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import app.ui.guest.listeners.GuestCancelDialogListener;
import app.ui.guest.listeners.SomeoneelseDismissDialogListener;
import app.ui.guest.listeners.WhatsAppContactClickListener;
import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.CommonValidation;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataGuestsSuccess;
import com.ixtavel.user.data.network.model.DataGuestsSuccessObj;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hbb20.CountryCodePicker;

import java.util.HashMap;

import retrofit2.HttpException;

public class SomeoneelseActivity extends BaseActivity implements SomeoneelseIView {

    public static final int GUEST_VERIFYING_DOCUMENT_DATA_ACTIVITY = 55;

    @BindView(R.id.someoneelse_firstname_edittext) public EditText firstNameEditText;
    @BindView(R.id.someoneelse_lastname_edittext) public EditText lastNameEditText;
    @BindView(R.id.someoneelse_document_type) public Spinner documentType;
    @BindView(R.id.someoneelse_document_edittext) public EditText documentNumberEditText;
    @BindView(R.id.someoneelse_dial_code) public CountryCodePicker dialCode;
    @BindView(R.id.someoneelse_phonenumber_edittext) public EditText phoneNumberEditText;
    @BindView(R.id.start_service_button) public AppCompatButton startServiceButton;

    /**
     * Created with the activity but only linked to it in initView through attachView; newGuest is
     * reached only later, from a start button click.
     */
    private SomeonelsePresenter<SomeoneelseActivity> presenter = new SomeonelsePresenter<>();

    /**
     * Builds a transparent, untitled dialog whose title, message and Lottie animation come from
     * the arguments, e.g. R.raw.id_problems for ID errors. By default the review button uses
     * GuestCancelDialogListener and the back button uses SomeoneelseDismissDialogListener.
     */
    private void alertValidationError(String title, String alertMessage, int resource) {
        final Dialog alertDialog = new Dialog(this, android.R.style.Theme_Dialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_validation_error_dialog);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView titleTextView = alertDialog.findViewById(R.id.title_textview);
        TextView alertTextView = alertDialog.findViewById(R.id.alert_textview);
        AppCompatButton reviewButton = alertDialog.findViewById(R.id.review_button);
        ImageButton backButton = alertDialog.findViewById(R.id.back_button);
        LottieAnimationView animationView = alertDialog.findViewById(R.id.lottie_animation);
        animationView.setAnimation(resource);
        titleTextView.setText(title);
        alertTextView.setText(alertMessage);
        alertDialog.show();
        reviewButton.setOnClickListener(new GuestCancelDialogListener(alertDialog));
        backButton.setOnClickListener(new SomeoneelseDismissDialogListener(alertDialog));
        // Titles are matched against string resources, so the 400 and 409 dialogs from onError,
        // which both use problems_with_your_id, get a contact button whose listener replaces the
        // cancel listener set above.
        if (title.equals(getString(R.string.problems_with_your_id)) ||
            title.equals(getString(R.string.id_not_found)) ||
            title.equals(getString(R.string.is_this_the_second_time_you_register_a_mat_account))) {
            reviewButton.setText(getString(R.string.contact));
            reviewButton.setOnClickListener(new WhatsAppContactClickListener(this, alertDialog));
        }
    }
    /**
     * Wires the change watcher, then restores the last saved other rider so the form opens
     * prefilled.
     */
    private void initPrefillFrom() {
        // Set listener to all fields for enabling the start service button when changes happen
        TextWatcher fieldWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including the setText calls below, so each change re-runs
                // the quiet validation and the button follows the current input.
                onInputChanged(SomeoneelseActivity.this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // Watchers are attached before prefilling so that restored text also updates the start
        // button.
        firstNameEditText.addTextChangedListener(fieldWatcher);
        lastNameEditText.addTextChangedListener(fieldWatcher);
        phoneNumberEditText.addTextChangedListener(fieldWatcher);
        documentNumberEditText.addTextChangedListener(fieldWatcher);

        // Each key is read with an empty default and applied only when non-empty; otherwise the
        // field is left untouched.
        if (!SharedHelper.getKey(this, "other_rider_firstname", "").equals("")) {
            firstNameEditText.setText(SharedHelper.getKey(this, "other_rider_firstname"));
        }
        if (!SharedHelper.getKey(this, "other_rider_lastname", "").equals("")) {
            lastNameEditText.setText(SharedHelper.getKey(this, "other_rider_lastname"));
        }
        if (!SharedHelper.getKey(this, "other_rider_mobile_code", "").equals("")) {
            String mobileCode = SharedHelper.getKey(this, "other_rider_mobile_code");
            // A saved code such as "+57" becomes "57", which is all digits and selects the country
            // by phone code; any other text is passed on as a country name code.
            String phoneCode = mobileCode.replace("+", "").trim();
            if (phoneCode.matches("\\d+")) {
                dialCode.setDefaultCountryUsingPhoneCode(Integer.parseInt(phoneCode));
            } else {
                dialCode.setDefaultCountryUsingNameCode(mobileCode);
            }
            // Turns the default that was just set into the picker's current selection.
            dialCode.resetToDefaultCountry();
        }
        if (!SharedHelper.getKey(this, "other_rider_mobile", "").equals("")) {
            phoneNumberEditText.setText(SharedHelper.getKey(this, "other_rider_mobile"));
        }
        // A stored -1 is skipped; any other value is used directly as the spinner index.
        if (SharedHelper.getIntKey(this, "other_rider_document_code_position") != -1) {
            int documentPos = SharedHelper.getIntKey(this, "other_rider_document_code_position");
            documentType.setSelection(documentPos);
        }
        if (!SharedHelper.getKey(this, "other_rider_document_number", "").equals("")) {
            documentNumberEditText.setText(SharedHelper.getKey(this, "other_rider_document_number"));
        }
    }

    private void newGuestRequest() {
        // Runs the validation that shows toasts; on failure the first bad field has already been
        // named and no request is sent.
        if (validateFields(true)) {
            HashMap<String, Object> request = new HashMap<>();
            String firstName = firstNameEditText.getText().toString().trim();
            String lastName = lastNameEditText.getText().toString().trim();
            String documentText = documentType.getSelectedItem().toString();
            // Maps the spinner's visible label back to a document code; a missing or empty mapping
            // falls back to "CC".
            String documentCode = BaseActivity.documentTypeReverseMap.get(documentText);
            if (TextUtils.isEmpty(documentCode)) {
                documentCode = "CC";
            }
            request.put("first_name", firstName);
            request.put("last_name", lastName);
            request.put("document_code", documentCode);
            request.put("unique_id", documentNumberEditText.getText().toString().trim());
            // Sent with the plus sign, e.g. "+57", while mobile holds only the number typed in the
            // field.
            request.put("country_code", String.valueOf(dialCode.getSelectedCountryCodeWithPlus()));
            request.put("mobile", phoneNumberEditText.getText().toString().trim());
            // Marks the data as entered by hand in this form.
            request.put("document_origin", "form");
            // Loading stays visible until onSuccess or onError calls hideLoading.
            showLoading();
            presenter.newGuest(request);
        }
    }
    /**
     * Sets the drawable and the enabled flag together, so the button's look always matches whether
     * a click can send the request.
     */
    private void setStartServiceButtonEnable() {
        if (validateFields(false)) {
            startServiceButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded, null));
            startServiceButton.setEnabled(true);
        }
        else {
            startServiceButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded_disabled, null));
            startServiceButton.setEnabled(false);
        }
    }
    /**
     * Checks first name, last name, phone, then document number in that order, and stops at the
     * first field for which CommonValidation.Validation returns true, so at most one toast
     * appears. withToast is false while typing, which only toggles the button, and true on submit.
     * Phone and document are trimmed before the check; names are checked untrimmed, though
     * newGuestRequest trims them when sending.
     */
    private boolean validateFields(boolean withToast) {
        if (CommonValidation.Validation(firstNameEditText.getText().toString())) {
            if (withToast) Toast.makeText(this, getString(R.string.invalid_first_name), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CommonValidation.Validation(lastNameEditText.getText().toString())) {
            if (withToast) Toast.makeText(this, getString(R.string.invalid_last_name), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CommonValidation.Validation(phoneNumberEditText.getText().toString().trim())) {
            if (withToast) Toast.makeText(this, getString(R.string.invalid_mobile), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CommonValidation.Validation(documentNumberEditText.getText().toString().trim())) {
            if (withToast) Toast.makeText(this, getString(R.string.invalid_document_number), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_someoneelse;
    }
    @Override
    public void initView() {
        // Binding must come first, because attachView's view and the prefill both use the bound
        // fields.
        ButterKnife.bind(this);
        presenter.attachView(this);
        initPrefillFrom();
    }
    /**
     * A guest reply saves name, phone and document. A user reply saves name and phone and drops an
     * earlier guest's document. If neither is present, loading is hidden and the screen stays open.
     */
    @Override
    public void onSuccess(@NonNull DataGuestsSuccess dataGuestsSuccess) {
        hideLoading();

        DataGuestsSuccessObj obj = dataGuestsSuccess.getDataGuestsObj();
        // When the reply has no data object, no branch runs and only hideLoading above takes
        // effect.
        if (obj != null) {
            if (obj.getGuest() != null) {
                String phoneCode = obj.getCountryCode();
                String phoneNumber = obj.getMobile();
                String firstName = obj.getGuest().getFirstName();
                String lastName = obj.getGuest().getLastName();
                String fullName = TextBuilderUtils.concatThreeTexts(firstName, " ", lastName);
                String documentCode = obj.getGuest().getDocumentCode();
                String documentId = obj.getGuest().getUniqueId();
                // These are the keys initPrefillFrom reads, so reopening the screen shows this
                // guest; other_rider_name also keeps the full name for other screens to read.
                SharedHelper.putKey(this, "other_rider_name", fullName);
                SharedHelper.putKey(this, "other_rider_firstname", firstName);
                SharedHelper.putKey(this, "other_rider_lastname", lastName);
                SharedHelper.putKey(this, "other_rider_mobile_code", phoneCode);
                SharedHelper.putKey(this, "other_rider_mobile", phoneNumber);
                SharedHelper.putKey(this, "other_rider_document_code", documentCode);
                SharedHelper.putKey(this, "other_rider_document_number", documentId);
                // The result is set before finish so the calling screen receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
            else if (obj.getUser() != null) {
                String phoneCode = obj.getCountryCode();
                String phoneNumber = obj.getMobile();
                String firstName = obj.getUser().getFirstName();
                String lastName = obj.getUser().getLastName();
                SharedHelper.putKey(this, "other_rider_name", firstName + " " + lastName);
                SharedHelper.putKey(this, "other_rider_firstname", firstName);
                SharedHelper.putKey(this, "other_rider_lastname", lastName);
                SharedHelper.putKey(this, "other_rider_mobile_code", phoneCode);
                SharedHelper.putKey(this, "other_rider_mobile", phoneNumber);
                SharedHelper.deleteKey(this, "other_rider_document_code");
                SharedHelper.deleteKey(this, "other_rider_document_number");
                setResult(RESULT_OK);
                finish();
            }
        }
    }
    @Override
    public void onError(Throwable throwable) {
        // Failures that are not HTTP errors only hide loading; no dialog is shown and no crash
        // report is sent.
        hideLoading();
        if (throwable instanceof HttpException) {
            // Tags the Crashlytics report with this screen and the request URL before recording
            // it, so the logged exception can be traced to the failed call.
            FirebaseCrashlytics mFirebaseCrashlytics = TextBuilderUtils.setCrashKey("screen", "SomeoneelseActivity");
            HttpException exception = ((HttpException) throwable);
            mFirebaseCrashlytics.setCustomKey("url", exception.response().raw().request().url().url().toString());
            FirebaseCrashlytics.getInstance().recordException(throwable);
            exception.response();
            Integer errorCode = exception.code();
            // The status code picks the dialog: 400 reports an ID problem, 409 a possible second
            // registration, 412 and 500 a government-server problem with no title, and 404 asks
            // the user to review the data. Any other code shows nothing. A 400 also passes through
            // the if/else chain below, but no branch there matches 400, so only one dialog opens.
            if (errorCode == 400) {
                alertValidationError(
                    getString(R.string.problems_with_your_id),
                    getString(R.string.we_found_a_problem_please_contact_us),
                    R.raw.id_problems);
            }
            if (errorCode == 409) {
                alertValidationError(
                    getString(R.string.problems_with_your_id),
                    getString(R.string.is_this_the_second_time_you_register_a_mat_account),
                    R.raw.id_problems);
            }
            else if (errorCode == 412 || errorCode == 500) {
                alertValidationError(
                    "",
                    getString(R.string.problems_on_government_servers_try_later),
                    R.raw.id_not_found);
            }
            else if (errorCode == 404) {
                alertValidationError(
                    getString(R.string.review_your_data),
                    getString(R.string.write_your_name_and_id_number_complete),
                    R.raw.review_your_data);
            }
        }
    }

    @OnClick({R.id.back_button, R.id.start_service_button})
    public void onViewClick(View view) {
        // Back closes with no result set; start submits and is only clickable once the quiet
        // validation has passed.
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.start_service_button:
                newGuestRequest();
                break;
        }
    }

    /**
     * Static entry point the anonymous watcher uses to reach the private button update.
     */
    public static void onInputChanged(SomeoneelseActivity activity) {
        activity.setStartServiceButtonEnable();
    };
}
