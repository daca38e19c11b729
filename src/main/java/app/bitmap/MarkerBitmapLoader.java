/*
 * Builds a map-marker bitmap from a URL on whatever thread calls run(), then delivers it to the
 * callback on the main thread.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.ixtavel.user.common.Bitmaps;

/**
 * Only the final callback touches the main thread, so the loading step can run on a worker thread.
 */
public final class MarkerBitmapLoader implements Runnable {

    public final Context context;
    public final String url;
    public final Bitmaps.BitmapCompletion completion;

    public MarkerBitmapLoader(Context context, String url, Bitmaps.BitmapCompletion completion) {
        this.context = context;
        this.url = url;
        this.completion = completion;
    }

    @Override
    public void run() {
        Bitmap bitmap = Bitmaps.getBitmapMarkerFromURL(context, url);
        // post queues the callback on the main looper, so it runs after the current main-thread
        // work, not inline.
        new Handler(Looper.getMainLooper()).post(() -> completion.completion(bitmap));
    }

}
