/*
 * Sends an RxJava error from the searching request to the view that the presenter holds.
 */
package app.searching.listeners;

import com.ixtavel.user.ui.fragment.searching.SearchingIView;
import com.ixtavel.user.ui.fragment.searching.SearchingPresenter;

import io.reactivex.functions.Consumer;

public final class SearchingErrorConsumer implements Consumer {

	public final SearchingPresenter presenter;

	public SearchingErrorConsumer(SearchingPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object o) {
		((SearchingIView) this.presenter.getMvpView()).onError((Throwable) o);
	}
}
