/*
 * Checks the last four characters of the user's document after the session comes back with a new
 * access token. A correct entry stores the token and opens the main screen. After two wrong tries,
 * a third triggers an account reset through the presenter. A successful reset shows a notice and
 * then continues to the main screen as well. A failed reset wipes the stored preferences and
 * returns to onboarding.
 */
package com.ixtavel.user.ui.activity.sleep_account;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.SimpleAlertDialog;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.ixtavel.user.ui.activity.onboard.OnBoardActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import retrofit2.HttpException;

public class SleepAccountActivity extends BaseActivity implements SleepAccountIView {

  private SleepAccountPresenter<SleepAccountActivity> presenter = new SleepAccountPresenter<>();

  @BindView(R.id.edit_text_document)
  public TextInputEditText editTextDocument;

  @BindView(R.id.textview_error)
  public TextView errorTextview;

  /**
   * These three fields come from intent extras in initView. Any extra that is missing or empty
   * leaves its field null.
   */
  private String newAccessToken;
  private String documentType;
  private String documentCode;
  /**
   * Counts the current try, starting at 1. The toast shows this number before it is incremented.
   */
  private int attempts = 1;

  @OnClick(R.id.validate_button)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.validate_button:
        validateDocument();
        break;
    }
  }

  /**
   * Without a token or a document code of at least four characters, nothing can be checked, so a
   * toast is shown and nothing else happens.
   */
  private void validateDocument() {
    if (newAccessToken == null
        || documentCode == null
        || documentCode.length() < 4) {
      Toast
          .makeText(
              this,
              "Hubo un error al traer el documento o token",
              Toast.LENGTH_SHORT
          )
          .show();
      return;
    }

    // For example, a documentCode of "12345678" yields "5678".
    String lastFourDigits = documentCode.substring(
        documentCode.length() - 4
    );

    // The whole input must equal those four characters, ignoring case. A null text counts as
    // wrong.
    boolean wrong = editTextDocument.getText() == null
        || !lastFourDigits.equalsIgnoreCase(editTextDocument.getText().toString());

    // Trace: the 1st and 2nd wrong entries show tries 1 and 2 and raise attempts to 3, so the 3rd
    // wrong entry lands here. With no stored user_id, this branch returns without doing anything.
    if (wrong && attempts >= 3) {
      if (SharedHelper.getKey(this, "user_id") != null) {
        // The token is stored before the reset request is sent.
        SharedHelper.putKey(this, "new_access_token", newAccessToken);
        String userId = SharedHelper.getKey(this, "user_id");
        presenter.resetAccount(userId);
      }
      return;
    }

    if (wrong) {
      Toast
          .makeText(
              this,
              getString(
                  R.string._attemt_of_three,
                  Integer.toString(attempts)
              ),
              Toast.LENGTH_SHORT
          )
          .show();
      attempts++;
      // The error text stays visible once shown. A later correct entry leaves the screen anyway.
      errorTextview.setVisibility(View.VISIBLE);
      return;
    }

    SharedHelper.putKey(this, "new_access_token", newAccessToken);
    startActivity(new Intent(this, MainActivity.class));
    // Clears this task's activities so back cannot return to the check.
    finishAffinity();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_sleep_account;
  }

  @Override
  public void initView() {
    ButterKnife.bind(this);
    presenter.attachView(this);

    Bundle bundle = getIntent().getExtras();

    if (!bundle.getString("new_access_token", "").isEmpty()) {
      newAccessToken = bundle.getString("new_access_token");
    }

    if (!bundle.getString("document_type_code", "").isEmpty()) {
      documentType = bundle.getString("document_type_code");
    }

    if (!bundle.getString("document_code", "").isEmpty()) {
      documentCode = bundle.getString("document_code");
    }

    // "CC" documents get a numeric password field. Every other type gets a text password field.
    if (documentType != null && documentType.equalsIgnoreCase("CC")) {
      editTextDocument.setInputType(
          InputType.TYPE_CLASS_NUMBER
              | InputType.TYPE_NUMBER_VARIATION_PASSWORD
      );
    } else {
      editTextDocument.setInputType(
          InputType.TYPE_CLASS_TEXT
              | InputType.TYPE_TEXT_VARIATION_PASSWORD
      );
    }
  }

  @Override
  public void onError(Throwable e) {
    // Only HTTP errors are reported to Crashlytics, tagged with this screen. Every error then
    // takes the steps below.
    if (e instanceof HttpException) {
      FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey(
          "screen",
          "SleepAccountActivity"
      );

      TextBuilderUtils.reportHttpError(
          (HttpException) e,
          crashlytics,
          "url",
          e
      );
    }

    Toast
        .makeText(
            this,
            "Hubo un error al intentar resetear el documento",
            Toast.LENGTH_SHORT
        )
        .show();

    // Stored preferences are cleared before onboarding starts, so no session survives the failed
    // reset.
    SharedHelper.clearSharedPreferences(activity());
    startActivity(new Intent(this, OnBoardActivity.class));
    finishAffinity();
  }

  @Override
  public void onSuccess(Object o) {
    SimpleAlertDialog dialog = new SimpleAlertDialog(this, false);

    // Leaving goes through the Understood button, which stores the token and moves on like a
    // correct entry.
    dialog
        .showBackButton(false)
        .setIcon(R.drawable.ic_exclamation_box)
        .setTitle(getString(R.string.remove_id_alert))
        .setYesButton(
          getString(R.string.understood),
          () -> {
            SharedHelper.putKey(this, "new_access_token", newAccessToken);
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
          }
        )
        .show();
  }
}
