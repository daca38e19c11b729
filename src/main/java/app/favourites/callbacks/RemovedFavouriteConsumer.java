/*
 * RxJava success handler that forwards each emitted item unchanged to onSuccessRemovedFav on the
 * save-favourites view, which it reads from the presenter at the moment each item arrives.
 */
package app.favourites.callbacks;

import com.ixtavel.user.ui.activity.save_favorites.SaveFavoritesIView;
import com.ixtavel.user.ui.activity.save_favorites.SaveFavoritesPresenter;

import io.reactivex.functions.Consumer;

public final class RemovedFavouriteConsumer implements Consumer {
        public final SaveFavoritesPresenter presenter;
        @Override
        public final void accept(Object t) {
            ((SaveFavoritesIView) this.presenter.getMvpView()).onSuccessRemovedFav(t);
        }

        public RemovedFavouriteConsumer(SaveFavoritesPresenter presenter) {
            this.presenter = presenter;
        }
    }
