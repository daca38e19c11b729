/*
 * Collects a cardholder name, card number, expiry and CVV, and checks them in a fixed order. It
 * then sends them as a Card.Request through AddCardPresenter, which reports back through onSuccess
 * or onError. initView must run first, because it binds the views, creates the presenter and
 * attaches this activity as the presenter's view. A loading indicator is shown before the request
 * and hidden in both callbacks; success closes the screen and failure shows a generic message.
 */
package com.ixtavel.user.ui.activity.add_card;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import app.addcard.CardTypeChangedListener;
import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braintreepayments.cardform.view.CardEditText;
import com.braintreepayments.cardform.view.CvvEditText;
import com.braintreepayments.cardform.view.ExpirationDateEditText;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.network.model.Card;

import retrofit2.HttpException;

public class AddCardActivity extends BaseActivity implements AddCardIView {
	@BindView(R.id.card_number_edit_text)
	public CardEditText cardNumberEditText;
	@BindView(R.id.cvv_edit_text)
	public CvvEditText cvvEditText;
	@BindView(R.id.expiration_date_edit_text)
	public ExpirationDateEditText expirationDateEditText;
	private AddCardPresenter<AddCardActivity> presenter;
	@BindView(R.id.user_name_edit_text)
	public EditText userNameEditText;

	@Override
	public void initView() {
		ButterKnife.bind(this);
		presenter = new AddCardPresenter<>();
		presenter.attachView(this);
		// The expiry is entered through a dialog instead of being typed.
		expirationDateEditText.useDialogForExpirationDateEntry(this, true);
		cardNumberEditText.setOnCardTypeChangedListener(new CardTypeChangedListener(this));
	}

	/**
	 * Called from the click listener that AddCardActivity_ViewBinding attaches to back_button; it
	 * only closes the screen.
	 */
	@OnClick(2131361985)
	public void onBackButtonPressed() {
		finish();
	}

	@Override
	public void onError(Throwable th) {
		hideLoading();
		// Only HTTP errors are reported, tagged with the screen name. Every error, HTTP or not,
		// ends in the same toast.
		if (th instanceof HttpException) {
			HttpException httpException = (HttpException) th;
			TextBuilderUtils.reportHttpError(httpException, TextBuilderUtils.setCrashKey("screen", "AddCardActivity"), "url", th);
		}
		Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Object obj) {
		hideLoading();
		finish();
	}

	@OnClick(2131361939)
	public void onViewClicked() {
		// Checks stop at the first failure and show one toast. The order is name (trimmed), card
		// number, expiry month, CVV, then a digits-only check on month and year.
		if (userNameEditText.getText().toString().trim().isEmpty()) {
			Toast.makeText(this, getString(R.string.please_enter_user_name), Toast.LENGTH_SHORT).show();
		} else if (cardNumberEditText.getText().toString().isEmpty()) {
			Toast.makeText(this, getString(R.string.please_enter_card_number), Toast.LENGTH_SHORT).show();
		} else if (expirationDateEditText.getMonth().isEmpty()) {
			Toast.makeText(this, getString(R.string.please_enter_card_expiration_details), Toast.LENGTH_SHORT).show();
		} else if (cvvEditText.getText().toString().isEmpty()) {
			Toast.makeText(this, getString(R.string.please_enter_card_cvv), Toast.LENGTH_SHORT).show();
		} else if (!TextUtils.isDigitsOnly(expirationDateEditText.getMonth()) || !TextUtils.isDigitsOnly(expirationDateEditText.getYear())) {
			Toast.makeText(this, getString(R.string.please_enter_card_expiration_details), Toast.LENGTH_SHORT).show();
		} else {
			String cardNumber = cardNumberEditText.getText().toString();
			String month = expirationDateEditText.getMonth();
			String year = expirationDateEditText.getYear();
			String cvv = cvvEditText.getText().toString();
			Card.Request request = new Card.Request();
			Card.CardRequestInfo card = new Card.CardRequestInfo();
			card.setNumber(cardNumber);
			// The year comes first, so year YY and month MM give YY/MM.
			card.setExpirationDate(String.format("%s/%s", year, month));
			card.setCvv(cvv);
			// The payment method is the string form of the card type that the card number field
			// has detected.
			card.setPaymentMethod(cardNumberEditText.getCardType().toString());
			card.setName(userNameEditText.getText().toString().trim());
			request.setOrigin("android");
			request.setCardRequestInfo(card);
			// The keyboard is hidden and loading is shown before the call, because onSuccess and
			// onError both hide loading.
			hideKeyboard();
			showLoading();
			presenter.addCard(request);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_add_card;
	}
}
