/*
 * Acts as the first screen of document validation: Next opens the type selection screen for a
 * result, and an OK result returned under VERIFYING_DOCUMENT_DATA_ACTIVITY is handed on unchanged
 * to this screen's own caller before it closes. A caller can set the show_later_text boolean extra
 * to reveal a "do later" link. Tapping that link stores validate_document_later as true and then
 * leaves the screen as Back does.
 */
package com.ixtavel.user.ui.activity.document_validation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.SharedHelper;

public class DocumentValidationActivity extends BaseActivity {

    @BindView(R.id.do_later_textview) public TextView doLaterTextview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_document_validation;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra reads as false, so the link's visibility is left as the layout sets it.
        if (intent.getBooleanExtra("show_later_text", false)) {
            doLaterTextview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a cancelled result, keeps this screen open so the user can
        // start again.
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
        Intent intent = new Intent(this, DocumentValidationTypeSelectionActivity.class);
        // The same request code is used by each screen in the chain, so one check forwards the
        // scanner's result all the way back.
        startActivityForResult(intent, DocumentValidationScannerActivity.VERIFYING_DOCUMENT_DATA_ACTIVITY);
    }

    @OnClick (R.id.do_later_textview)
    public void saveValidateLater(){
        SharedHelper.putKey(this,"validate_document_later",true);
        // The flag is written before leaving, so it is already stored when the previous screen
        // resumes.
        super.onBackPressed();
    }
}
