/*
 * RxJava error callback: casts the received object to Throwable and reports it on the presenter's
 * ServiceIView by calling onError with it.
 */
package app.service.listeners;

import com.ixtavel.user.ui.fragment.service.ServiceIView;
import com.ixtavel.user.ui.fragment.service.ServicePresenter;

import io.reactivex.functions.Consumer;

public final class ServiceSaveErrorConsumer implements Consumer {
    public final ServicePresenter presenter;

    public ServiceSaveErrorConsumer(ServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ServiceIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
