/*
 * RxJava error callback that first clears the view's loading state, then reports the Throwable
 * through onError on the same view.
 */
package app.service.listeners;

import com.ixtavel.user.ui.fragment.service.ServiceIView;
import com.ixtavel.user.ui.fragment.service.ServicePresenter;

import io.reactivex.functions.Consumer;

public final class ServiceLoadingErrorConsumer implements Consumer {
    public final ServicePresenter presenter;

    public ServiceLoadingErrorConsumer(ServicePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * hideLoading runs before onError, so the loading indicator is gone by the time the error is
     * shown.
     */
    @Override
    public final void accept(Object obj) {
        ((ServiceIView) this.presenter.getMvpView()).hideLoading();
        ((ServiceIView) this.presenter.getMvpView()).onError((Throwable) obj);
    }
}
