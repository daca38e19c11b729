/*
 * Takes the service presenter's success path for Teltetro data, passing each stream item to the
 * view that the presenter holds.
 */
package app.service.listeners;

import com.ixtavel.user.data.network.model.TeltetroData;
import com.ixtavel.user.ui.fragment.service.ServiceIView;
import com.ixtavel.user.ui.fragment.service.ServicePresenter;

import io.reactivex.functions.Consumer;

/**
 * Hands Teltetro data to the service view; any other type throws ClassCastException.
 */
public final class ServiceTeltetroDataConsumer implements Consumer {

	public final ServicePresenter presenter;

	public ServiceTeltetroDataConsumer(ServicePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Object o) {
		((ServiceIView) this.presenter.getMvpView()).onSuccess((TeltetroData) o);
	}
}
