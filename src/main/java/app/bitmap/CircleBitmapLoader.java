/*
 * Builds a circular bitmap from a URL on whatever thread calls run(), then posts the result to the
 * callback on the main thread.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.ixtavel.user.common.Bitmaps;

public final class CircleBitmapLoader implements Runnable {

    public final Context context;
    public final String url;
    public final Bitmaps.BitmapCompletion completion;

    public CircleBitmapLoader(Context context, String url, Bitmaps.BitmapCompletion completion) {
        this.context = context;
        this.url = url;
        this.completion = completion;
    }

    /**
     * Nothing here moves the load off the current thread, so callers choose the thread by where
     * they execute this runnable.
     */
    @Override
    public void run() {
        Bitmap bitmap = Bitmaps.getBitmapCircle(context, url);
        // A Handler on the main looper lets the callback touch views; the bitmap is passed on
        // exactly as returned.
        new Handler(Looper.getMainLooper()).post(() -> completion.completion(bitmap));
    }

}
