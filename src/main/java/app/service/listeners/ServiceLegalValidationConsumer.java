/*
 * Sends a legal validation result from an RxJava stream to the service view held by the presenter.
 */
package app.service.listeners;

import com.ixtavel.user.data.network.model.DataLegalValidation;
import com.ixtavel.user.ui.fragment.service.ServiceIView;
import com.ixtavel.user.ui.fragment.service.ServicePresenter;

import io.reactivex.functions.Consumer;

public final class ServiceLegalValidationConsumer implements Consumer {

	public final ServicePresenter presenter;

	public ServiceLegalValidationConsumer(ServicePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object o) {
		((ServiceIView) this.presenter.getMvpView()).onSuccess((DataLegalValidation) o);
	}
}
