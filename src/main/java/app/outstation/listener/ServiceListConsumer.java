/*
 * RxJava success handler for the outstation service list. It copies each Service from the emitted
 * list except those named exactly Auto. The rest go into a ServiceAdapterSingle built with the
 * view's activity, and that adapter is handed to the view's onSuccess.
 */
package app.outstation.listener;

import com.ixtavel.user.data.network.model.Service;
import com.ixtavel.user.ui.activity.outstation.OutstationBookingIView;
import com.ixtavel.user.ui.activity.outstation.OutstationBookingPresenter;
import com.ixtavel.user.ui.adapter.ServiceAdapterSingle;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ServiceListConsumer implements Consumer {
    public final OutstationBookingPresenter presenter;

    public ServiceListConsumer(OutstationBookingPresenter outstationBookingPresenter) {
        this.presenter = outstationBookingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        OutstationBookingPresenter outstationBookingPresenter = this.presenter;
        Objects.requireNonNull(outstationBookingPresenter);
        List list = (List) obj;
        // A new list collects the kept services, so the emitted list itself is not modified; an
        // empty input gives an empty adapter.
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        // Outstation trips leave out the "Auto" service
        while (it.hasNext()) {
            Service service = (Service) it.next();
            // The match is case-sensitive, so a service named auto stays: [Mini, Auto, Sedan]
            // becomes [Mini, Sedan].
            if (!service.getName().equals("Auto")) {
                arrayList.add(service);
            }
        }
        ((OutstationBookingIView) outstationBookingPresenter.getMvpView()).onSuccess(new ServiceAdapterSingle(((OutstationBookingIView) outstationBookingPresenter.getMvpView()).activity(), arrayList));
    }
}
