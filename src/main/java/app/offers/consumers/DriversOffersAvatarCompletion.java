/*
 * Completion for a bitmap load that shows the loaded bitmap in the offers fragment's avatar image
 * view.
 */
package app.offers.consumers;

import android.graphics.Bitmap;

import com.ixtavel.user.ui.fragment.offers.DriversOffersFragment;

import java.util.Objects;

public final class DriversOffersAvatarCompletion implements com.ixtavel.user.common.Bitmaps.BitmapCompletion {
    public final DriversOffersFragment fragment;

    public DriversOffersAvatarCompletion(DriversOffersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void completion(Bitmap bitmap) {
        // With no fragment, this throws NullPointerException before the bitmap is checked.
        Objects.requireNonNull(fragment);
        // A null bitmap leaves the avatar image as it was.
        if (bitmap != null) {
            fragment.avatarImageView.setImageBitmap(bitmap);
        }
    }
}
