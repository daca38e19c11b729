/*
 * Sends an RxJava error from a service request to the service view held by the presenter.
 */
package app.service.listeners;

import com.ixtavel.user.ui.fragment.service.ServiceIView;
import com.ixtavel.user.ui.fragment.service.ServicePresenter;

import io.reactivex.functions.Consumer;

public final class ServiceErrorConsumer implements Consumer {

	public final ServicePresenter presenter;

	public ServiceErrorConsumer(ServicePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object o) {
		((ServiceIView) this.presenter.getMvpView()).onError((Throwable) o);
	}
}
