package com.ixtavel.user.ui.activity.add_card;

import app.addcard.AddCardErrorConsumer;
import app.addcard.AddCardSuccessConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;
import com.ixtavel.user.data.network.model.Card;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <h1>AddCardPresenter</h1>
 * <p>
 * This class sends a new card to the server
 *
 */
public class AddCardPresenter<V extends AddCardIView> extends BasePresenter<V> implements AddCardIPresenter<V> {
	/**
	 * This method sends the card to the server and hands the result or the error
	 * to the matching consumer
	 *
	 * @param request This is card request
	 */
	@Override
	public void addCard(Card.Request request) {
		// The request runs off the main thread, and results come back on the main thread so the
		// consumers can update views.
		APIClient.getAPIClient().addCard(request).subscribeOn(Schedulers.computation())
			.observeOn(AndroidSchedulers.mainThread()).subscribe(new AddCardSuccessConsumer(this),
			new AddCardErrorConsumer(this));
	}
}
