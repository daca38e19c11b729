/*
 * RxJava success callback that clears the view's loading state, then passes the result to
 * onSuccess; the DataRide2 cast chooses that overload.
 */
package app.service.listeners;

import com.ixtavel.user.data.network.model.DataRide2;
import com.ixtavel.user.ui.fragment.service.ServiceIView;
import com.ixtavel.user.ui.fragment.service.ServicePresenter;

import io.reactivex.functions.Consumer;

public final class ServiceRideSuccessConsumer implements Consumer {
    public final ServicePresenter presenter;

    public ServiceRideSuccessConsumer(ServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ServiceIView) this.presenter.getMvpView()).hideLoading();
        ((ServiceIView) this.presenter.getMvpView()).onSuccess((DataRide2) obj);
    }
}
