/*
 * RxJava success callback for LocationPickPresenter that casts each emitted item to
 * AddressResponse and passes it to onSuccess of the presenter's current view, cast to
 * LocationPickIView.
 */
package app.locationpick.handlers;

import com.ixtavel.user.data.network.model.AddressResponse;
import com.ixtavel.user.ui.activity.location_pick.LocationPickIView;
import com.ixtavel.user.ui.activity.location_pick.LocationPickPresenter;

import io.reactivex.functions.Consumer;

/** Forwards an AddressResponse to the view's onSuccess. */
public final class LocationPickAddressConsumer implements Consumer {
    public final LocationPickPresenter presenter;
    public LocationPickAddressConsumer(LocationPickPresenter presenter) { this.presenter = presenter; }
    @Override public final void accept(Object t) { ((LocationPickIView) presenter.getMvpView()).onSuccess((AddressResponse) t); }
}
