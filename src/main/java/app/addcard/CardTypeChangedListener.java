/*
 * Keeps the CVV field's card type in step with the card number field, so each new type the number
 * field reports is handed to the activity's CVV field.
 */
package app.addcard;

import com.braintreepayments.cardform.utils.CardType;
import com.braintreepayments.cardform.view.CardEditText;
import com.ixtavel.user.ui.activity.add_card.AddCardActivity;

public final class CardTypeChangedListener implements CardEditText.OnCardTypeChangedListener {

    public final AddCardActivity activity;

    public CardTypeChangedListener(AddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCardTypeChanged(CardType cardType) {
        // Reads the activity's cvvEditText field directly, so that field must be set before the
        // number field can report a type.
        activity.cvvEditText.setCardType(cardType);
    }

}
