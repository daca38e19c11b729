/*
 * RxJava error callback: the emitted object is cast to Throwable and handed to the view obtained
 * from the presenter via onError.
 */
package app.service.listeners;

import com.ixtavel.user.ui.fragment.service.ServiceIView;
import com.ixtavel.user.ui.fragment.service.ServicePresenter;

import io.reactivex.functions.Consumer;

public final class ServiceLoadErrorConsumer implements Consumer {
    public final ServicePresenter presenter;

    public ServiceLoadErrorConsumer(ServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ServiceIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
