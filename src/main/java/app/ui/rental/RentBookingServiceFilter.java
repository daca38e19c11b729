/*
 * Filters the service list for the rental screen and passes the result to onSuccess on the
 * presenter's view, cast to RentBookingIView. The order of the input is kept; for example [Auto,
 * Mini, Sedan] becomes [Mini, Sedan], and an empty input still sends an empty list.
 */
package app.ui.rental;

import com.ixtavel.user.data.network.model.Service;
import com.ixtavel.user.ui.activity.rental.RentBookingIView;
import com.ixtavel.user.ui.activity.rental.RentBookingPresenter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class RentBookingServiceFilter implements Consumer<List<Service>> {

    public final RentBookingPresenter presenter;

    public RentBookingServiceFilter(RentBookingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(List<Service> services) {
        // Every service except "Auto" is offered for rental
        ArrayList<Service> filtered = new ArrayList<>();
        for (Service service : services) {
            // The match is exact and case-sensitive, so "auto" would pass through; a service whose
            // name is null throws NullPointerException here.
            if (!service.getName().equals("Auto"))
                filtered.add(service);
        }
        ((RentBookingIView) presenter.getMvpView()).onSuccess(filtered);
    }
}
