/*
 * Runnable that asks the favourites screen's presenter to remove the selected favourite, passing
 * its id as a string. It reaches the activity through the holder's adapter, and selectedFav must
 * be non-null when it runs.
 */
package app.favourites.callbacks;

import com.ixtavel.user.ui.activity.save_favorites.FavouriteActivity;

public final class RemoveFavouriteRunnable implements Runnable {
    public final FavouriteActivity.FavIconAdapter.FavIconViewHolder holder;
    @Override
    public final void run() {
            FavouriteActivity.getPresenter(holder.adapter.activity).removeFavourite(holder.adapter.activity.selectedFav.getId().toString());
    }

    public RemoveFavouriteRunnable(FavouriteActivity.FavIconAdapter.FavIconViewHolder holder) {
        this.holder = holder;
    }
}
