/*
 * RxJava success callback that passes the result to the presenter's view; the DataDocument cast
 * decides which of the view's onSuccess overloads is called.
 */
package app.service.listeners;

import com.ixtavel.user.data.network.model.DataDocument;
import com.ixtavel.user.ui.fragment.service.ServiceIView;
import com.ixtavel.user.ui.fragment.service.ServicePresenter;

import io.reactivex.functions.Consumer;

public final class ServiceDocumentSuccessConsumer implements Consumer {
    public final ServicePresenter presenter;

    public ServiceDocumentSuccessConsumer(ServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((ServiceIView) this.presenter.getMvpView()).onSuccess((DataDocument) obj);
    }
}
