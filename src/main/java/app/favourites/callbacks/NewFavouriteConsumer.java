/*
 * RxJava success handler that passes each emitted item, uncast, to onSuccessNewFav on the
 * save-favourites view, which it fetches from the presenter on every call.
 */
package app.favourites.callbacks;

import com.ixtavel.user.ui.activity.save_favorites.SaveFavoritesIView;
import com.ixtavel.user.ui.activity.save_favorites.SaveFavoritesPresenter;

import io.reactivex.functions.Consumer;

public final class NewFavouriteConsumer implements Consumer {
        public final SaveFavoritesPresenter presenter;
        @Override
        public final void accept(Object t) {
            ((SaveFavoritesIView) this.presenter.getMvpView()).onSuccessNewFav(t);
        }

        public NewFavouriteConsumer(SaveFavoritesPresenter presenter) {
            this.presenter = presenter;
        }
    }
