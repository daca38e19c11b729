/*
 * Requests one trip's details by id and runs the call on the computation scheduler. The result or
 * the error goes to the attached view on the main thread, and detachView disposes the pending
 * subscription.
 */
package com.ixtavel.user.ui.activity.past_trip_detail;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PastTripDetailPresenter<V extends PastTripDetailIView> extends BasePresenter<V> implements PastTripDetailIPresenter<V> {
	private Disposable tripDetails;

	@Override
	public void getTripDetails(Integer tripId) {
		// getMvpView() is read only when the reply arrives, which is why detachView disposes
		// first.
		tripDetails = APIClient.getAPIClient()
				.detailTrip(tripId, "Promocode")
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						trip -> getMvpView().onSuccess(trip),
						throwable -> getMvpView().onError(throwable)
				);
	}

	/** A reply that has not come yet is dropped, so it never reaches the view that left. */
	@Override
	public void detachView() {
		if (tripDetails != null) tripDetails.dispose();
		super.detachView();
	}
}
