/*
 * Sends an RxJava error to the save-favourites view. The emitted object is cast to Throwable and
 * given to onError on the view the presenter currently holds.
 */
package app.favourites.callbacks;

import com.ixtavel.user.ui.activity.save_favorites.SaveFavoritesIView;
import com.ixtavel.user.ui.activity.save_favorites.SaveFavoritesPresenter;

import io.reactivex.functions.Consumer;

public final class RemoveFavouriteErrorConsumer implements Consumer {
        public final SaveFavoritesPresenter presenter;
        @Override
        public final void accept(Object t) {
            ((SaveFavoritesIView) this.presenter.getMvpView()).onError((Throwable) t);
        }

        public RemoveFavouriteErrorConsumer(SaveFavoritesPresenter presenter) {
            this.presenter = presenter;
        }
    }
