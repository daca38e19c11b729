/*
 * RxJava success callback that casts each emitted item to DataFavourite and passes it to onSuccess
 * of the presenter's current view. The cast picks the DataFavourite overload, distinct from the
 * one the DataFavourite2 consumer calls.
 */
package app.locationpick.handlers;

import com.ixtavel.user.data.network.model.DataFavourite;
import com.ixtavel.user.ui.activity.location_pick.LocationBaseIView;
import com.ixtavel.user.ui.activity.location_pick.LocationBasePresenter;

import io.reactivex.functions.Consumer;

/** Forwards a DataFavourite to the view's onSuccess. */
public final class LocationBaseFavouriteConsumer implements Consumer {
    public final LocationBasePresenter presenter;
    public LocationBaseFavouriteConsumer(LocationBasePresenter presenter) { this.presenter = presenter; }
    @Override public final void accept(Object t) { ((LocationBaseIView) presenter.getMvpView()).onSuccess((DataFavourite) t); }
}
