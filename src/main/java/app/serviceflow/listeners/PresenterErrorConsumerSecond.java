/*
 * Consumer that reports a stream error by casting the item to Throwable and calling onError on the
 * presenter's current view.
 */
package app.serviceflow.listeners;

import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowIView;
import com.ixtavel.user.ui.fragment.service_flow.ServiceFlowPresenter;

import io.reactivex.functions.Consumer;

public final class PresenterErrorConsumerSecond implements Consumer {
    public final ServiceFlowPresenter presenter;

    public PresenterErrorConsumerSecond(ServiceFlowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object t) {
        Throwable throwable = (Throwable) t;
        // No logging or recovery happens here; the view decides how to present the error.
        ServiceFlowIView view = (ServiceFlowIView) presenter.getMvpView();
        view.onError(throwable);
    }
}
