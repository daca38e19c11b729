/*
 * RxJava success callback that hands each emitted item as a plain Object to onSuccessAddress of
 * the view returned by the presenter's getMvpView. The view is cast to LocationBaseIView on every
 * call.
 */
package app.locationpick.handlers;

import com.ixtavel.user.ui.activity.location_pick.LocationBaseIView;
import com.ixtavel.user.ui.activity.location_pick.LocationBasePresenter;

import io.reactivex.functions.Consumer;

/** Forwards an address result to the view's onSuccessAddress. */
public final class LocationBaseAddressResultConsumer implements Consumer {
    public final LocationBasePresenter presenter;
    public LocationBaseAddressResultConsumer(LocationBasePresenter presenter) { this.presenter = presenter; }
    @Override public final void accept(Object t) { ((LocationBaseIView) presenter.getMvpView()).onSuccessAddress(t); }
}
