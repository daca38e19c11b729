/*
 * Pre-registration form dialog that gathers first name, last name, document type and document
 * number, and enables the next button only when all four pass. A shared TextWatcher on the three
 * text fields and the spinner's selection listener both lead to updateNextButton, which runs
 * validateFields. That method paints each field's container with a red or normal border and
 * toggles the shared error text. Picking a type whose code is CC or CE, or that has no code,
 * switches the number field to numeric input and strips everything but digits and dots; other
 * types switch it to free text.
 */
package com.ixtavel.user.ui.fragment.service;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import app.service.listeners.ValidationDismissListener;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.common.CommonValidation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationDialog extends Dialog {

    public Activity activity;
    private EditText documentNumberEditText;
    private LinearLayout firstNameLinearLayout;
    private LinearLayout lastNameLinearLayout;
    private LinearLayout documentTypeLinearLayout;
    private LinearLayout documentNumberLinearLayout;

    private EditText firstNameEditText;
    private EditText lastNameEditText;
    private Spinner documentType;
    private Button nextButton;
    private ImageView downTriangleImageview;

    private TextView errorTextview;

    public ValidationDialog(@NonNull Activity context) {
        super(context);
        activity = context;
    }

    /**
     * These static accessors return the bound views, which are assigned in onCreate, so before
     * onCreate they yield null.
     */
    public static Spinner getDocumentType(ValidationDialog validationDialog) {
        return validationDialog.documentType;
    }

    public static EditText getDocumentNumberEditText(ValidationDialog validationDialog) {
        return validationDialog.documentNumberEditText;
    }

    public static void updateNextButton(ValidationDialog validationDialog) {
        validationDialog.setStartServiceButtonEnable();
    }

    /**
     * Background and enabled state change together: gradient and enabled when the form is valid,
     * gray fill and disabled otherwise, so the button's look always matches whether it can be
     * clicked.
     */
    private void setStartServiceButtonEnable() {
        if (validateFields()) {
            nextButton.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.gradientbutton_rounded, null));
            nextButton.setEnabled(true);
        } else {
            nextButton.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.border_rounded_grayfilled, null));
            nextButton.setEnabled(false);
        }
    }

    private boolean validateFields() {
        boolean valid = true;
        // Only an exact TYPE_CLASS_NUMBER input type counts as numeric. The spinner listener sets
        // that value for CC and CE; any extra flags combined with it would make this false.
        boolean isNumeric = (documentNumberEditText.getInputType() == InputType.TYPE_CLASS_NUMBER);
        // A true result from CommonValidation.Validation marks the field as failing. Every check
        // runs and sets a border even after an earlier failure, so a field the user has fixed
        // loses its red border on the next pass.
        if (CommonValidation.Validation(firstNameEditText.getText().toString())) {
            firstNameLinearLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.border_cornerradiousred, null));
            valid = false;
        } else {
            firstNameLinearLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.border_cornerradious, null));
        }

        if (CommonValidation.Validation(lastNameEditText.getText().toString())) {
            lastNameLinearLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.border_cornerradiousred, null));
            valid = false;
        } else {
            lastNameLinearLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.border_cornerradious, null));
        }

        // getSelectedItem is read without a null check, so the spinner must have an adapter with a
        // selection before any watcher fires.
        if (CommonValidation.Validation(documentType.getSelectedItem().toString().trim())) {
            documentTypeLinearLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.border_cornerradiousred, null));
            valid = false;
        } else {
            documentTypeLinearLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.border_cornerradious, null));
        }

        if (CommonValidation.Validation(documentNumberEditText.getText().toString().trim())) {
            documentNumberLinearLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.border_cornerradiousred, null));
            valid = false;
        } else {
            // Numeric document numbers need at least 5 digits
            if (isNumeric && documentNumberEditText.getText().length() < 5) {
                // The length is taken from the untrimmed text and counts any dots kept by the
                // spinner's filter. For a numeric type, "1234" is rejected while "12345" and
                // "12.34" both pass.
                documentNumberLinearLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.border_cornerradiousred, null));
                valid = false;
            } else {
                documentNumberLinearLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.border_cornerradious, null));
            }
        }

        // One error text reflects the combined result. When valid it is INVISIBLE, so it still
        // takes its space; it is shown when any field fails.
        if (valid) {
            errorTextview.setVisibility(View.INVISIBLE);
        } else {
            errorTextview.setVisibility(View.VISIBLE);
        }
        return valid;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.preregister_dialog);
        ImageButton backButton = findViewById(R.id.back_button);
        firstNameEditText = findViewById(R.id.first_name);
        lastNameEditText = findViewById(R.id.last_name);
        documentType = findViewById(R.id.document_type);
        documentNumberEditText = findViewById(R.id.document_number);
        downTriangleImageview = findViewById(R.id.down_triangle_imageview);
        firstNameLinearLayout = findViewById(R.id.first_name_linearlayout);
        lastNameLinearLayout = findViewById(R.id.last_name_linearlayout);
        documentTypeLinearLayout = findViewById(R.id.document_type_linearlayout);
        documentNumberLinearLayout = findViewById(R.id.document_number_linearlayout);
        errorTextview = findViewById(R.id.error_textview);
        nextButton = findViewById(R.id.next);

        // Tapping the triangle icon opens the spinner's dropdown, as if the spinner itself were
        // tapped.
        downTriangleImageview.setOnClickListener(v -> documentType.performClick());
        documentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position,
                                       long id) {
                String getdocumentType = ValidationDialog.getDocumentType(ValidationDialog.this).getSelectedItem().toString();
                // The reverse map turns the displayed label into a document code. An unmapped
                // label yields null, and TextUtils.isEmpty treats null and empty alike, so unknown
                // types fall back to CC and are handled as numeric.
                String documentNumberType = BaseFragment.documentTypeReverseMap.get(getdocumentType);

                if (TextUtils.isEmpty(documentNumberType)) {
                    documentNumberType = "CC";
                }

                if (documentNumberType.equals("CC") || documentNumberType.equals("CE")) {
                    // The input type is set before the text is filtered, so the validation
                    // triggered by the later setText already sees the numeric type and applies the
                    // five-character minimum.
                    ValidationDialog.getDocumentNumberEditText(ValidationDialog.this).setInputType(InputType.TYPE_CLASS_NUMBER);
                    // Strip everything except digits and dots from the current number
                    String number = ValidationDialog.getDocumentNumberEditText(ValidationDialog.this).getText().toString();
                    // The pattern keeps only digits and dots. For example, switching to CC with
                    // "AB-123.45" in the field leaves "123.45".
                    Pattern pt = Pattern.compile("[^0-9" + "." + "]", Pattern.CASE_INSENSITIVE);
                    Matcher match = pt.matcher(number);
                    String value = match.replaceAll("");
                    ValidationDialog.getDocumentNumberEditText(ValidationDialog.this).setText(value);
                } else {
                    // Text types accept any characters and have no minimum length, because
                    // isNumeric is false for TYPE_CLASS_TEXT.
                    ValidationDialog.getDocumentNumberEditText(ValidationDialog.this).setInputType(InputType.TYPE_CLASS_TEXT);
                    updateNextButton(ValidationDialog.this);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The spinner is not watched; changing the document type re-checks the form through the
        // setText in the CC/CE branch or the direct update in the other branch.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateNextButton(ValidationDialog.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        };

        // Each change in any of the three fields re-validates the whole form, not just the edited
        // field.
        firstNameEditText.addTextChangedListener(textWatcher);
        lastNameEditText.addTextChangedListener(textWatcher);
        documentNumberEditText.addTextChangedListener(textWatcher);

        backButton.setOnClickListener(new ValidationDismissListener(this));
    }
}
