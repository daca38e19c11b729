/*
 * Completion for loading the icon of one wheel segment. A loaded bitmap is stored on the
 * LuckyItem, while a null result sets the item's drawable to a fallback resource. In both cases
 * the wheel view is reloaded afterwards so the change is drawn.
 */
package app.roulette.callbacks;

import android.graphics.Bitmap;

import com.ixtavel.user.R;
import com.ixtavel.user.common.Bitmaps;
import com.ixtavel.user.roulette.LuckyItem;
import com.ixtavel.user.ui.activity.roulette.RouletteActivity;

public final class LuckyItemIconCallback implements Bitmaps.BitmapCompletion {
    public final RouletteActivity activity;
    public final LuckyItem luckyItem;
    @Override
    public final void completion(Bitmap _bitmap) {
            if (_bitmap != null) {
                luckyItem.iconBitmap = _bitmap;
            } else {
                luckyItem.icon = R.drawable.roulette_sad_loose;
            }
            activity.luckyWheelView.reloadView();
    }

    public LuckyItemIconCallback(RouletteActivity activity, LuckyItem luckyItem) {
        this.activity = activity;
        this.luckyItem = luckyItem;
    }
}
