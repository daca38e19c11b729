/*
 * RxJava success callback that casts each emitted item to DataFavourite2 and passes it to
 * onSuccess of the presenter's current view. An item of any other type throws ClassCastException
 * before the view is reached.
 */
package app.locationpick.handlers;

import com.ixtavel.user.data.network.model.DataFavourite2;
import com.ixtavel.user.ui.activity.location_pick.LocationBaseIView;
import com.ixtavel.user.ui.activity.location_pick.LocationBasePresenter;

import io.reactivex.functions.Consumer;

/** Forwards a DataFavourite2 to the view's onSuccess. */
public final class LocationBaseFavourite2Consumer implements Consumer {
    public final LocationBasePresenter presenter;
    public LocationBaseFavourite2Consumer(LocationBasePresenter presenter) { this.presenter = presenter; }
    @Override public final void accept(Object t) { ((LocationBaseIView) presenter.getMvpView()).onSuccess((DataFavourite2) t); }
}
