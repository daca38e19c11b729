/*
 * Dialog that collects a rider's first and last name, phone number with a dial-code picker, and a
 * document type and number. Views are bound in onCreate. One TextWatcher on the four text fields
 * sends each edit through the static enableStartServiceButton helper into validateFields with
 * errors suppressed. The start button's click runs validateFields with errors requested, and on
 * success reads the trimmed names and the selected document type.
 */
package com.ixtavel.user.ui.fragment.service;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.ixtavel.user.R;
import com.hbb20.CountryCodePicker;

import java.util.HashMap;
import java.util.Map;

public class SomeoneElseRidesDialog extends Dialog {

    private EditText firstNameEditText;
    private EditText lastNameEditText;
    private EditText phoneNumberEditText;
    private EditText documentNumberEditText;

    private Button startServiceButton;

    private CountryCodePicker dialCode;
    private Spinner documentType;

    public SomeoneElseRidesDialog(@NonNull Activity activity) {
        super(activity);
    }

    /**
     * Static entry point that the shared TextWatcher calls with the enclosing dialog, so it can
     * reach the private re-check.
     */
    public static void enableStartServiceButton(SomeoneElseRidesDialog someoneElseRidesDialog) {
        someoneElseRidesDialog.setStartServiceButtonEnable();
    }

    private void setStartServiceButtonEnable() {
        // Passes false so that re-checks triggered while typing differ from the button click,
        // which passes true.
        validateFields(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.fragment_someoneelse_dialog);

        firstNameEditText = findViewById(R.id.someoneelse_firstname_edittext);
        lastNameEditText = findViewById(R.id.someoneelse_lastname_edittext);
        phoneNumberEditText = findViewById(R.id.someoneelse_phonenumber_edittext);
        documentNumberEditText = findViewById(R.id.someoneelse_document_edittext);
        dialCode = findViewById(R.id.someoneelse_dial_code);
        documentType = findViewById(R.id.someoneelse_document_type);

        // The same watcher instance is attached to all four text fields, and onTextChanged fires
        // on every edit in any of them, so the check runs per keystroke. The dial-code picker and
        // the document spinner get no watcher.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableStartServiceButton(SomeoneElseRidesDialog.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        };

        firstNameEditText.addTextChangedListener(textWatcher);
        lastNameEditText.addTextChangedListener(textWatcher);
        phoneNumberEditText.addTextChangedListener(textWatcher);
        documentNumberEditText.addTextChangedListener(textWatcher);

        startServiceButton = findViewById(R.id.start_service_button);

        startServiceButton.setOnClickListener(view -> {
            // The values below are read only when this check returns true.
            if (validateFields(true)) {
                Map<String, String> arrayList = new HashMap<>();
                String firstName = firstNameEditText.getText().toString().trim();
                String lastName = lastNameEditText.getText().toString().trim();
                // getSelectedItem is dereferenced directly, so the spinner needs an adapter with a
                // selected item by the time the button is pressed, or this line throws.
                String selected_document_type = documentType.getSelectedItem().toString();
            }
        });
    }

    private boolean validateFields(boolean showerror) {
        boolean valid = true;

        return valid;
    }
}
