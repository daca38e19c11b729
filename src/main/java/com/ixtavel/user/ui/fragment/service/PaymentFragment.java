/*
 * Lets the rider pick cash or a saved card as the default payment type, and shows the estimated
 * fare. initView fills in the fare from the shared SERVICE object and wires both check boxes to
 * onCheckedChanged. onResume reads the stored card and payment type from SharedHelper, sets
 * hasCard and checks one of the boxes. onCheckedChanged reacts to taps: it keeps one box checked
 * and writes the choice to "default_payment_type". If the rider picks card with no card stored, it
 * opens CardsActivity instead of saving.
 */
package com.ixtavel.user.ui.fragment.service;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseFragment;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataServiceObj;
import com.ixtavel.user.ui.activity.card.CardItemView;
import com.ixtavel.user.ui.activity.card.CardsActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

import retrofit2.HttpException;

public class PaymentFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.payment_cash_text)
    public TextView paymentCashTextView;
    @BindView(R.id.payment_credit_text)
    public TextView paymentCreditTextView;
    @BindView(R.id.change_card_button)
    public TextView changeCardButton;

    @BindView(R.id.cash_check_box)
    public CheckBox cashCheckBox;

    @BindView(R.id.card_check_box)
    public CheckBox cardCheckBox;
    /**
     * True when a card's last four digits are stored. onResume sets it, and the check box and
     * click handlers read it to choose between selecting the card and adding one.
     */
    private boolean hasCard;

    /**
     * Static, so every instance shares it; initView reads only its estimated fare.
     */
    public static DataServiceObj SERVICE = new DataServiceObj();

    /**
     * isAdd reaches CardsActivity as the boolean extra "add".
     */
    private void openCreditCardsActivity(boolean isAdd) {
        Intent intent = new Intent(getContext(), CardsActivity.class);
        intent.putExtra("add", isAdd);
        startActivity(intent);
    }

    public PaymentFragment() {
    }

    @Override
    public View initView(View root) {
        ButterKnife.bind(this, root);
        if (SERVICE != null && SERVICE.getEstimated_fare() != null) {
            // Rounds to whole units and groups thousands with German separators, so 12345.6 rounds
            // to 12346 and shows as "$12.346".
            paymentCashTextView.setText(String.format(Locale.GERMAN, "$%,d", Math.round(SERVICE.getEstimated_fare().doubleValue())));
        }
        // One listener serves both boxes and tells them apart by reference.
        cardCheckBox.setOnCheckedChangeListener(this);
        cashCheckBox.setOnCheckedChangeListener(this);
        return root;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only taps count here. The setChecked calls from onResume, and those made on the other
        // box, happen while that box isn't pressed, so they are ignored.
        if (button.isPressed()) {
            if (button.isChecked()) {
                if (button == cardCheckBox) {
                    // With a card stored, cash is cleared and CARD is saved. Without one, cash
                    // stays checked and the card screen opens to add a card.
                    cashCheckBox.setChecked(!hasCard);
                    if (hasCard){
                        SharedHelper.putKey(getContext() , "default_payment_type" , "CARD");
                    } else {
                        cardCheckBox.setChecked(false);
                        openCreditCardsActivity(true);
                    }
                } else {
                    // Choosing cash clears the card box and saves CASH whether or not a card is
                    // stored.
                    cardCheckBox.setChecked(false);
                    SharedHelper.putKey(getContext() , "default_payment_type" , "CASH");
                }
            } else {
                // A tap on the box that is already checked would leave nothing selected, so it is
                // checked again.
                button.setChecked(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onError(Throwable error) {
        if (error instanceof HttpException) {
            FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey("screen", "PaymentFragment");
            TextBuilderUtils.reportHttpError((HttpException) error, crashlytics, "url", error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String last4 = SharedHelper.getKey(getContext(), "default_card_last_four", null);
        // Any stored type other than "CARD" (in any case) counts as cash, and so does no stored
        // type.
        boolean paymentCash = ! "CARD".equalsIgnoreCase(SharedHelper.getKey(getContext(), "default_payment_type", null));
        String cardType = SharedHelper.getKey(getContext(), "default_card_type", null);

        // With last four digits stored, the card line shows the card type name and the digits, as
        // in "<name> ····1234", and the button offers to change the card. Otherwise the line is
        // hidden and the button offers to add one.
        if (last4 != null) {
            hasCard = true;
            String cardName = CardItemView.getCardTypeName(cardType);
            paymentCreditTextView.setText(String.format("%s ····%s", cardName, last4));
            changeCardButton.setText(R.string.change_card);
            paymentCreditTextView.setVisibility(View.VISIBLE);
        } else {
            hasCard = false;
            paymentCreditTextView.setVisibility(View.GONE);
            changeCardButton.setText(R.string.add_card);
        }
        // Neither box is pressed at this point, so onCheckedChanged ignores these changes and
        // nothing is written back.
        cashCheckBox.setChecked(paymentCash);
        cardCheckBox.setChecked(!paymentCash);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payments;
    }

    @OnClick({R.id.back_button_payments,
            R.id.card_container})
    public void onViewClicked(View view) {
        // Back pops the activity's fragment back stack. The card row opens CardsActivity with add
        // set to !hasCard, so add is true when no card is stored.
        if (view.getId() == R.id.back_button_payments)
            getActivity().getSupportFragmentManager().popBackStack();
        else if (view.getId() == R.id.card_container)
            openCreditCardsActivity(!hasCard);
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme;
    }
}
