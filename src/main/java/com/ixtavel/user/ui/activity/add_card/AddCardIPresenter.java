/*
 * Contract for a presenter that submits a card request on behalf of an AddCardIView.
 */
package com.ixtavel.user.ui.activity.add_card;

import com.ixtavel.user.base.MvpPresenter;
import com.ixtavel.user.data.network.model.Card;

public interface AddCardIPresenter<V extends AddCardIView> extends MvpPresenter<V> {
	void addCard(Card.Request request);
}
