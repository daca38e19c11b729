/*
 * RxJava error callback that casts each emitted item to Throwable and passes it to onError of the
 * presenter's view. The view is fetched through getMvpView at call time.
 */
package app.locationpick.handlers;

import com.ixtavel.user.ui.activity.location_pick.LocationBaseIView;
import com.ixtavel.user.ui.activity.location_pick.LocationBasePresenter;

import io.reactivex.functions.Consumer;

/** Forwards an error to the view's onError. */
public final class LocationBaseAddressErrorConsumer implements Consumer {
    public final LocationBasePresenter presenter;
    public LocationBaseAddressErrorConsumer(LocationBasePresenter presenter) { this.presenter = presenter; }
    @Override public final void accept(Object t) { ((LocationBaseIView) presenter.getMvpView()).onError((Throwable) t); }
}
