/*
 * Lets the user choose CC, CE or passport through three check boxes that behave like radio
 * buttons. The choice is passed to the scanner screen, which is started for a result. An OK result
 * returned under VERIFYING_DOCUMENT_DATA_ACTIVITY is forwarded to this screen's caller, and then
 * this screen closes. A single listener on all three boxes keeps the selection and documentType in
 * step.
 */
package com.ixtavel.user.ui.activity.document_validation;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;

public class DocumentValidationTypeSelectionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.cc_check_box) public CheckBox ccCheckBox;
    @BindView(R.id.ce_check_box) public CheckBox ceCheckBox;
    @BindView(R.id.passport_check_box) public CheckBox passportCheckBox;
    /**
     * Starts as CC, so pressing Next without touching any box scans as CC.
     */
    private DocumentValidationScannerActivity.DocumentType documentType = DocumentValidationScannerActivity.DocumentType.CC;

    @Override
    public int getLayoutId() {
        return R.layout.activity_document_validation_type_selection;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        ccCheckBox.setOnCheckedChangeListener(this);
        ceCheckBox.setOnCheckedChangeListener(this);
        passportCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The scanner's result intent is passed on unchanged, keeping the outcome flags for the
        // first screen.
        if (requestCode == DocumentValidationScannerActivity.VERIFYING_DOCUMENT_DATA_ACTIVITY && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.next_button)
    public void onNextButtonClick() {
        Intent intent =  new Intent(this, DocumentValidationScannerActivity.class);
        // The enum is sent as a Serializable extra, which the scanner reads back under the same
        // key.
        intent.putExtra(DocumentValidationScannerActivity.DOCUMENT_TYPE_KEY, documentType);
        startActivityForResult(intent, DocumentValidationScannerActivity.VERIFYING_DOCUMENT_DATA_ACTIVITY);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
       // Only taps count. The setChecked(false) calls below re-enter this listener, but isPressed
       // is false for those boxes, so they change nothing.
       if (buttonView.isPressed()) {
           if (isChecked) {
               if (buttonView == ccCheckBox) {
                   documentType = DocumentValidationScannerActivity.DocumentType.CC;
                   ceCheckBox.setChecked(false);
                   passportCheckBox.setChecked(false);
               } else if (buttonView == ceCheckBox) {
                   documentType = DocumentValidationScannerActivity.DocumentType.CE;
                   ccCheckBox.setChecked(false);
                   passportCheckBox.setChecked(false);
               } else {
                   documentType = DocumentValidationScannerActivity.DocumentType.PASSPORT;
                   ccCheckBox.setChecked(false);
                   ceCheckBox.setChecked(false);
               }
           } else {
               // Tapping the box that is already checked would leave no box selected, so it is
               // checked again. For example, with CE selected, tapping CE re-enters with isChecked
               // true and sets CE once more.
               buttonView.setChecked(true);
           }
       }
    }
}
