package com.ixtavel.user.ui.activity.guest;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.hbb20.CountryCodePicker;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.CommonValidation;

/**
 * First screen for a rider who is not among the saved guests: takes that rider's phone and
 * document type, then scans the rider's document (GuestScannerActivity) or lets the user type the
 * data (SomeoneelseActivity). Either one's RESULT_OK is passed on unchanged to this screen's
 * caller, with the rider saved under the "other_rider_*" keys.
 */
public class GuestDocumentValidationActivity extends BaseActivity {

    public Spinner documentType;
    public CountryCodePicker dialCode;
    public EditText phoneNumberEditText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guest_document_validation;
    }

    @Override
    public void initView() {
        documentType = findViewById(R.id.guest_document_type);
        dialCode = findViewById(R.id.guest_dial_code);
        phoneNumberEditText = findViewById(R.id.guest_phonenumber_edittext);
        findViewById(R.id.back_button).setOnClickListener(this::onViewClicked);
        findViewById(R.id.next_button).setOnClickListener(this::onViewClicked);
        findViewById(R.id.fill_form_textview).setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.next_button:
                scanDocument();
                break;
            case R.id.fill_form_textview:
                startActivityForResult(new Intent(this, SomeoneelseActivity.class),
                        SomeoneelseActivity.GUEST_VERIFYING_DOCUMENT_DATA_ACTIVITY);
                break;
        }
    }

    /**
     * The scan gives the rider's names and document number; the phone typed here goes with them.
     * A document label with no code is sent as "CC", as in the form.
     */
    private void scanDocument() {
        if (CommonValidation.Validation(phoneNumberEditText.getText().toString().trim())) {
            Toast.makeText(this, getString(R.string.invalid_mobile), Toast.LENGTH_SHORT).show();
            return;
        }
        String documentCode = documentTypeReverseMap.get(documentType.getSelectedItem().toString());
        if (TextUtils.isEmpty(documentCode)) {
            documentCode = "CC";
        }
        Intent intent = new Intent(this, GuestScannerActivity.class);
        intent.putExtra(GuestScannerActivity.DOCUMENT_TYPE_KEY, documentCode);
        intent.putExtra("country_code", String.valueOf(dialCode.getSelectedCountryCodeWithPlus()));
        intent.putExtra("mobile", phoneNumberEditText.getText().toString().trim());
        startActivityForResult(intent, SomeoneelseActivity.GUEST_VERIFYING_DOCUMENT_DATA_ACTIVITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SomeoneelseActivity.GUEST_VERIFYING_DOCUMENT_DATA_ACTIVITY && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
