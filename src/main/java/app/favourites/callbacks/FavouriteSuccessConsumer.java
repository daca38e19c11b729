/*
 * RxJava success handler for the save-favourites flow: accept casts each emitted item to
 * DataFavourite2 and passes it to onSuccess on the presenter's current view. An item of any other
 * type throws ClassCastException.
 */
package app.favourites.callbacks;

import com.ixtavel.user.data.network.model.DataFavourite2;
import com.ixtavel.user.ui.activity.save_favorites.SaveFavoritesIView;
import com.ixtavel.user.ui.activity.save_favorites.SaveFavoritesPresenter;

import io.reactivex.functions.Consumer;

public final class FavouriteSuccessConsumer implements Consumer {
        public final SaveFavoritesPresenter presenter;
        @Override
        public final void accept(Object t) {
            ((SaveFavoritesIView) this.presenter.getMvpView()).onSuccess((DataFavourite2) t);
        }

        public FavouriteSuccessConsumer(SaveFavoritesPresenter presenter) {
            this.presenter = presenter;
        }
    }
