/*
 * Combines an already loaded bitmap and a colour into a marker with a pin on the calling thread,
 * then posts the result to the callback on the main thread.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.ixtavel.user.common.Bitmaps;

public final class PinMarkerBitmapLoader implements Runnable {

    public final Context context;
    public final Bitmap bitmap;
    /**
     * Colour int, passed unchanged to Bitmaps.getBitmapMarkerWithPin.
     */
    public final int color;
    public final Bitmaps.BitmapCompletion completion;

    public PinMarkerBitmapLoader(Context context, Bitmap bitmap, int color, Bitmaps.BitmapCompletion completion) {
        this.context = context;
        this.bitmap = bitmap;
        this.color = color;
        this.completion = completion;
    }

    @Override
    public void run() {
        Bitmap pin = Bitmaps.getBitmapMarkerWithPin(context, bitmap, color);
        // post always queues, so the callback runs later on the main looper even when run() was
        // already on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> completion.completion(pin));
    }

}
