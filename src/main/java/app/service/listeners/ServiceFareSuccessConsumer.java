/*
 * RxJava success callback forwarding the emitted item to the view; the cast to DataEstimateFare
 * picks the onSuccess overload that takes that type.
 */
package app.service.listeners;

import com.ixtavel.user.data.network.model.DataEstimateFare;
import com.ixtavel.user.ui.fragment.service.ServiceIView;
import com.ixtavel.user.ui.fragment.service.ServicePresenter;

import io.reactivex.functions.Consumer;

public final class ServiceFareSuccessConsumer implements Consumer {
    public final ServicePresenter presenter;

    public ServiceFareSuccessConsumer(ServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ServiceIView) this.presenter.getMvpView()).onSuccess((DataEstimateFare) obj);
    }
}
