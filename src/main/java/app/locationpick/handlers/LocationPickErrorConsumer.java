/*
 * RxJava error callback for LocationPickPresenter that casts each emitted item to Throwable and
 * forwards it to onError of the presenter's current view, cast to LocationPickIView.
 */
package app.locationpick.handlers;

import com.ixtavel.user.ui.activity.location_pick.LocationPickIView;
import com.ixtavel.user.ui.activity.location_pick.LocationPickPresenter;

import io.reactivex.functions.Consumer;

/** Forwards an error to the view's onError. */
public final class LocationPickErrorConsumer implements Consumer {
    public final LocationPickPresenter presenter;
    public LocationPickErrorConsumer(LocationPickPresenter presenter) { this.presenter = presenter; }
    @Override public final void accept(Object t) { ((LocationPickIView) presenter.getMvpView()).onError((Throwable) t); }
}
