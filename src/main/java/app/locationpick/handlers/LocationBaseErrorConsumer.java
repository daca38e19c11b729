/*
 * RxJava error callback that casts each emitted item to Throwable and forwards it to onError of
 * the presenter's current view. The view is cast to LocationBaseIView each time.
 */
package app.locationpick.handlers;

import com.ixtavel.user.ui.activity.location_pick.LocationBaseIView;
import com.ixtavel.user.ui.activity.location_pick.LocationBasePresenter;

import io.reactivex.functions.Consumer;

/** Forwards an error to the view's onError. */
public final class LocationBaseErrorConsumer implements Consumer {
    public final LocationBasePresenter presenter;
    public LocationBaseErrorConsumer(LocationBasePresenter presenter) { this.presenter = presenter; }
    @Override public final void accept(Object t) { ((LocationBaseIView) presenter.getMvpView()).onError((Throwable) t); }
}
