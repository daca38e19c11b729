/*
 * RxJava error callback that casts each emitted item to Throwable and forwards it to onError of
 * the presenter's view, which is looked up again on each call.
 */
package app.locationpick.handlers;

import com.ixtavel.user.ui.activity.location_pick.LocationBaseIView;
import com.ixtavel.user.ui.activity.location_pick.LocationBasePresenter;

import io.reactivex.functions.Consumer;

/** Forwards an error to the view's onError. */
public final class LocationBaseLookupErrorConsumer implements Consumer {
    public final LocationBasePresenter presenter;
    public LocationBaseLookupErrorConsumer(LocationBasePresenter presenter) { this.presenter = presenter; }
    @Override public final void accept(Object t) { ((LocationBaseIView) presenter.getMvpView()).onError((Throwable) t); }
}
