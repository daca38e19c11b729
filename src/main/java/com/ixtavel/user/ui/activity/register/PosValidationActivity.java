/*
 * Collects an identity document type and number, checks them on every edit, and sends them for
 * verification. initView binds the widgets, attaches the presenter and requests documents.
 * onSuccess(DataDocument) stores the first document id under "current_doc_id" in SharedHelper, and
 * the next button later reads that id back with the stored first and last name. The spinner
 * listener and the text watcher both lead to validateFields, which recolors the field borders and
 * sets the next button's state. The verification result or HTTP error code then decides whether
 * the screen shows a dialog, stays open or finishes.
 */
package com.ixtavel.user.ui.activity.register;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import app.ui.register.PosValidationCancelListener;
import app.ui.register.PosValidationDocumentTypeClickListener;
import app.ui.register.PosValidationDismissListener;
import app.ui.register.PosValidationFinishListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.CommonValidation;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataDocument;
import com.ixtavel.user.data.network.model.DataDocumentObj;
import com.ixtavel.user.data.network.model.DataVerified;
import com.ixtavel.user.data.network.model.DataVerifiedObj;
import com.ixtavel.user.ui.activity.blocked.BlockedActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.HttpException;

public class PosValidationActivity extends BaseActivity implements PosValidationIView {

    @BindView(R.id.down_triangle_imageview) public ImageView downTriangleImageview;
    @BindView(R.id.document_type)           public Spinner documentType;
    @BindView(R.id.document_number)         public EditText documentNumberEditText;
    @BindView(R.id.document_type_linearlayout) public LinearLayout documentTypeLinearLayout;
    @BindView(R.id.document_number_linearlayout) public LinearLayout documentNumberLinearLayout;
    @BindView(R.id.error_textview) public TextView errorTextview;
    @BindView(R.id.next)          public Button nextButton;



    /**
     * Lowest document id that is rejected: the next button sends a verification only when the
     * stored "current_doc_id" is above this value, so an id of 0 or below shows the try-later
     * alert instead.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Created with the activity and attached in initView; every network request on this screen
     * goes through it.
     */
    private PosValidationPresenter<PosValidationActivity> posValidationPresenter = new PosValidationPresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_pos_validation;
    }

    @Override
    public void initView() {
        // Binding has to come first because every @BindView field is null until this call, and the
        // listeners set below use those fields.
        ButterKnife.bind(this);

        // The view is attached before the first request is sent further down.
        posValidationPresenter.attachView(this);


        downTriangleImageview.setOnClickListener(new PosValidationDocumentTypeClickListener(this));

        // Each selection maps the shown name to a code. CC and CE switch the number field to
        // numeric input and strip other characters, while every other code allows free text.
        documentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String docname = documentType.getSelectedItem().toString();
                // A name that is missing from documentTypeReverseMap, or that maps to an empty
                // code, is treated as CC.
                String code = documentTypeReverseMap.get(docname);
                if (TextUtils.isEmpty(code))
                    code = "CC";
                if(!code.equals("CC") && !code.equals("CE")) {
                    // A text code changes only the input type, so validation has to be rerun here
                    // directly.
                    documentNumberEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    onFieldsChanged(PosValidationActivity.this);
                } else {
                    documentNumberEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

                    // Removes every character that is not a digit or a dot, so "12a.3-4" becomes
                    // "12.34".
                    Pattern NUMBER_ONLY_PATTERN = Pattern.compile("[^0-9.]", Pattern.CASE_INSENSITIVE);
                    Matcher matcher = NUMBER_ONLY_PATTERN.matcher(documentNumberEditText.getText());
                    String cleanedNumber = matcher.replaceAll("");
                    // setText fires the text watcher added below, and that watcher reruns
                    // validation, so this branch needs no direct onFieldsChanged call. The text is
                    // replaced even when no character was removed.
                    documentNumberEditText.setText(cleanedNumber);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Only onTextChanged does anything: each edit, whether typed or set in code, reruns
        // validation and updates the button state.
        TextWatcher fieldValidatorTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onFieldsChanged(PosValidationActivity.this);

            }
        };

        documentNumberEditText.addTextChangedListener(fieldValidatorTextWatcher);

        // The loading indicator stays visible until onSuccess(DataDocument) or onError hides it.
        showLoading();
        posValidationPresenter.getDocuments();

    }

    /**
     * Shows a dialog built from alert_register_dialog with the given message and icon drawable. It
     * is used for the try-later case and for rejected verification codes.
     */
    private void alertError(String message, int drawable_id) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        View rowList = getLayoutInflater().inflate(R.layout.alert_register_dialog, null);
        alertDialogBuilder.setView(rowList);

        TextView alertTextView;
        Button reviewButton;
        ImageButton backButton;
        ImageView imageView;

        alertTextView = rowList.findViewById(R.id.alert_textview);
        reviewButton = (AppCompatButton) rowList.findViewById(R.id.review_button);
        backButton = rowList.findViewById(R.id.back_button);
        imageView = rowList.findViewById(R.id.alert_image);

        imageView.setImageDrawable(getResources().getDrawable(drawable_id));

        alertTextView.setText(message);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();


        // Both buttons get listeners built around this dialog, so the listeners can only be set
        // once the dialog exists.
        reviewButton.setOnClickListener(new PosValidationCancelListener(alertDialog));
        backButton.setOnClickListener(new PosValidationDismissListener(alertDialog));

    }


    /**
     * The next button's enabled state and background always follow validateFields: a gradient
     * background when the fields are valid, a gray one when they are not.
     */
    private void setStartServiceButtonEnable() {

        if (validateFields()) {
            nextButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradientbutton_rounded, null));
            nextButton.setEnabled(true);
        } else {
            nextButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_rounded_grayfilled, null));
            nextButton.setEnabled(false);
        }
    }

    /**
     * Static entry point that the field listeners call with this activity; it only refreshes the
     * next button.
     */
    public static void onFieldsChanged(PosValidationActivity posValidationActivity) {
        posValidationActivity.setStartServiceButtonEnable();

    }

    /**
     * Checks both inputs and recolors their borders as a side effect, so every check runs even
     * after an earlier one fails. The error text is shown when either check fails, and the method
     * returns true only when both pass.
     */
    private boolean validateFields() {

        boolean isMadeOfNumbers = false;

        // Numeric mode is known only from the input type that the spinner listener set, and it
        // needs an exact match with TYPE_CLASS_NUMBER.
        if (this.documentNumberEditText.getInputType() == InputType.TYPE_CLASS_NUMBER)
            isMadeOfNumbers = true;

        boolean response = true;


        // A true result from CommonValidation.Validation marks the field as failing.
        if (CommonValidation.Validation(this.documentType.getSelectedItem().toString().trim())) {

            this.documentTypeLinearLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_cornerradiousred, null));
            response = false;
        } else {
            this.documentTypeLinearLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_cornerradious, null));
        }


        if (CommonValidation.Validation(this.documentNumberEditText.getText().toString().trim())) {

            this.documentNumberLinearLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_cornerradiousred, null));
            response = false;
        } else if (isMadeOfNumbers && this.documentNumberEditText.getText().length() < 5) {
            this.documentNumberLinearLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_cornerradiousred, null));
            response = false;
        } else {
            this.documentNumberLinearLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_cornerradious, null));

        }

        // INVISIBLE keeps the error text's space in the layout, so the layout does not shift when
        // validity changes.
        if (response) {
            this.errorTextview.setVisibility(View.INVISIBLE);
        } else {
            this.errorTextview.setVisibility(View.VISIBLE);
        }

        return response;
    }



    /**
     * Handles the clicks that the view binding wires to back_button and next.
     */
    @OnClick({R.id.back_button,
            R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back_button:
                finish();
                break;

            case R.id.next:
                // This is the id saved by onSuccess(DataDocument); the value read is whatever was
                // stored last under this key.
                Integer current_doc_id = SharedHelper.getIntKey(this, "current_doc_id");
                String docname = this.documentType.getSelectedItem().toString();
                String code = documentTypeReverseMap.get(docname);
                // Uses the same fallback as the spinner listener, so an unmapped name is sent as
                // CC.
                String docType = TextUtils.isEmpty(code)? "CC" : code ;
                String docNUmber = this.documentNumberEditText.getText().toString();
                String firstName = SharedHelper.getKey(this, "user_firstname", "");
                String lastName = SharedHelper.getKey(this, "user_lastname", "");

                // Verification needs a positive document id and both stored names. Otherwise the
                // try-later alert is shown and nothing is sent.
                if (current_doc_id > DEFAULT_FLAG && !firstName.isEmpty() && !lastName.isEmpty()) {
                    // everything ok

                    showLoading();
                    // The loading indicator is cleared by onSuccess(DataVerified) or by onError.
                    posValidationPresenter.verifyDocument(current_doc_id,docType,docNUmber,firstName,lastName);
                } else {
                    alertError(getString(R.string.please_wait_and_try_later),R.drawable.ic_exclamation);
                }

                break;
        }
    }

    /**
     * Dialog shown for an ACTIVE verification. Its single button is relabeled and given a listener
     * that holds this activity and the dialog.
     */
    private void showVerifiedSuccessfullyDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        View rowList = getLayoutInflater().inflate(R.layout.verified_dialog, null);
        alertDialogBuilder.setView(rowList);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        // Looked up on the dialog after show(), once the dialog hosts the inflated layout.
        Button startTripButton = alertDialog.findViewById(R.id.start_trip_button);
        startTripButton.setText(getString(R.string.okay));
        startTripButton.setOnClickListener(new PosValidationFinishListener(this,alertDialog));
    }


    /**
     * Stores only the first document's id. A null or empty list leaves any earlier
     * "current_doc_id" in place.
     */
    @Override
    public void onSuccess(DataDocument response) {
        hideLoading();
        if (response.getData() != null) {
            List<DataDocumentObj> documents = response.getData();

            if (documents != null && documents.size() > 0) {
                SharedHelper.putKey(this, "current_doc_id", documents.get(0).getId() );

            }
        }
    }

    /**
     * An ACTIVE status, compared without regard to case, shows the success dialog and keeps the
     * screen open. Any other status sets RESULT_OK and finishes at once. A null data object only
     * hides the loading indicator.
     */
    @Override
    public void onSuccess(DataVerified response) {
        hideLoading();

        DataVerifiedObj data = response.getData();
        if (data != null) {
            String status = data.getStatus();

            if (status.equalsIgnoreCase("ACTIVE")) {

                showVerifiedSuccessfullyDialog();
            } else {
                this.setResult(RESULT_OK,null);
                finish();
            }
        }
    }

    /**
     * Any throwable that is not an HTTP error hides the loading indicator and shows the try-later alert.
     * Every path that finishes sets RESULT_OK, which also closes PreRegisterDescriptionActivity.
     */
    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (e instanceof HttpException) {
            HttpException ex = (HttpException) e;
            ex.response();
            // The screen name and request URL are set as Crashlytics keys before the exception is
            // recorded, so the report carries them.
            FirebaseCrashlytics.getInstance().setCustomKey("screen", "PosValidationActivity");
            FirebaseCrashlytics.getInstance().setCustomKey("url", ex.response().raw().request().url().url().toString());
            FirebaseCrashlytics.getInstance().recordException(e);
            Integer code = ex.code();

            // Codes 400, 412 and 404 keep the user on this screen and show the
            // verification-problem alert. Code 403 opens BlockedActivity, 409 just closes the
            // screen, and any other code shows a short toast before closing.
            if (code == 400 || code == 412 || code == 404) {
                alertError(getString(R.string.problem_with_verification),R.drawable.ic_exclamation);
            } else if (code == 403) {
                startActivity(new Intent(activity(), BlockedActivity.class));
                this.setResult(RESULT_OK,null);
                finish();
            } else if (code == 409) {
                this.setResult(RESULT_OK,null);
                finish();

            } else {
                Toast.makeText(this, getString(R.string.this_is_not_supposed_to_happen), Toast.LENGTH_SHORT).show();
                this.setResult(RESULT_OK,null);
                finish();
            }
        } else {
            alertError(getString(R.string.please_wait_and_try_later),R.drawable.ic_exclamation);
        }
    }
}
