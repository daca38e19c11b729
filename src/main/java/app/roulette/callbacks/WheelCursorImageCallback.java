/*
 * Completion for loading the wheel's cursor image. It sets the loaded bitmap on the wheel view, or
 * a bundled drawable when loading returned null, so a cursor is always set.
 */
package app.roulette.callbacks;

import android.graphics.Bitmap;

import com.ixtavel.user.R;
import com.ixtavel.user.common.Bitmaps;
import com.ixtavel.user.ui.activity.roulette.RouletteActivity;

public final class WheelCursorImageCallback implements Bitmaps.BitmapCompletion {
    public final RouletteActivity activity;
    @Override
    public final void completion(Bitmap _bitmap) {
            if (_bitmap != null) {
                activity.luckyWheelView.setLuckyWheelCursorImage(_bitmap);
            } else {
                activity.luckyWheelView.setLuckyWheelCursorImage(R.drawable.roulette_selector);
            }
    }

    public WheelCursorImageCallback(RouletteActivity activity) {
        this.activity = activity;
    }
}
