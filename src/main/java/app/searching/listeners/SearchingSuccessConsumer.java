/*
 * Sends each RxJava result from the searching request, uncast, to the searching view's onSuccess.
 */
package app.searching.listeners;

import com.ixtavel.user.ui.fragment.searching.SearchingIView;
import com.ixtavel.user.ui.fragment.searching.SearchingPresenter;

import io.reactivex.functions.Consumer;

public final class SearchingSuccessConsumer implements Consumer {

	public final SearchingPresenter presenter;

	public SearchingSuccessConsumer(SearchingPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object o) {
		((SearchingIView) this.presenter.getMvpView()).onSuccess(o);
	}
}
