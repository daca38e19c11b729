/*
 * RxJava success callback that passes each emitted item, unchanged and untyped, to
 * onSuccessAddress of the presenter's view. The view is fetched through getMvpView on every call
 * rather than stored.
 */
package app.locationpick.handlers;

import com.ixtavel.user.ui.activity.location_pick.LocationBaseIView;
import com.ixtavel.user.ui.activity.location_pick.LocationBasePresenter;

import io.reactivex.functions.Consumer;

/** Forwards an address result to the view's onSuccessAddress. */
public final class LocationBaseAddressConsumer implements Consumer {
    public final LocationBasePresenter presenter;
    public LocationBaseAddressConsumer(LocationBasePresenter presenter) { this.presenter = presenter; }
    @Override public final void accept(Object t) { ((LocationBaseIView) presenter.getMvpView()).onSuccessAddress(t); }
}
