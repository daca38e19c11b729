/*
 * Downloads a bitmap from a URL on whatever thread calls run(), without needing a Context, and
 * posts it to the callback on the main thread.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.ixtavel.user.common.Bitmaps;

public final class UrlBitmapLoader implements Runnable {

    public final String url;
    public final Bitmaps.BitmapCompletion completion;

    public UrlBitmapLoader(String url, Bitmaps.BitmapCompletion completion) {
        this.url = url;
        this.completion = completion;
    }

    @Override
    public void run() {
        Bitmap bitmap = Bitmaps.getBitmapFromURL(url);
        // The local bitmap is effectively final, which lets the lambda capture it.
        new Handler(Looper.getMainLooper()).post(() -> completion.completion(bitmap));
    }

}
