/*
 * Builds round avatar images and map-marker bitmaps with Android's Canvas. Each builder comes in a
 * blocking form that returns the bitmap and a form that starts a new thread running an app.bitmap
 * loader with the same arguments, which hands the result to a BitmapCompletion. The URL builders
 * fetch the image with getBitmapFromURL and fall back to a bundled drawable when that yields null.
 * They center-crop it and paint it through a BitmapShader inside a white disc, leaving a ring; the
 * marker variant adds a pointer below. Sizes come from Utilities.dpToPx.
 */
package com.ixtavel.user.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.ThumbnailUtils;

import app.bitmap.CircleBitmapLoader;
import app.bitmap.MarkerBitmapLoader;
import app.bitmap.PinMarkerBitmapLoader;
import app.bitmap.UrlBitmapLoader;

import com.ixtavel.user.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Bitmaps {

    /**
     * For example, if dpToPx gives size 100 and border 6, the thumbnail is 94 by 94. The white
     * disc spans 0 to 100 and the image disc 6 to 94, so 6 pixels of white remain as a ring.
     */
    public static Bitmap getBitmapCircle(Context ctx, String url){
        int size = Utilities.dpToPx(50, ctx);
        int border = Utilities.dpToPx(3, ctx);
        Bitmap outputBitmap = Bitmap.createBitmap(size,
                size, Bitmap.Config.ARGB_8888);

        Canvas mCanvas = new Canvas(outputBitmap);

        Bitmap bitmap;
        if ((bitmap = Bitmaps.getBitmapFromURL(url)) == null){
            bitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.upload_avatar);
        }

        // extractThumbnail scales and center-crops to a square, and OPTIONS_RECYCLE_INPUT frees
        // the downloaded bitmap, which is not used afterwards.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, size - border, size - border, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        final Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        // The same paint draws twice: plain white first, then with the shader set, so the image
        // covers only the inset disc. Setting the shader earlier would fill the whole disc with
        // the image and lose the ring.
        mCanvas.drawRoundRect(new RectF(0, 0, size, size), size/2,size/2,mPaint);
        mPaint.setShader(shader);
        mCanvas.drawRoundRect(new RectF(border, border, size - border, size - border), (size - border)/2,(size - border)/2,mPaint);

        return outputBitmap;
    }

    /**
     * Blocks until the body is decoded. Returns null on any IOException, including a malformed
     * URL, and decodeStream itself returns null for data it cannot decode. The inner finally
     * closes the stream and the outer one disconnects, both also on the return path.
     */
    public static Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(src);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream mInputStream = connection.getInputStream();
            try {
                Bitmap myBitmap = BitmapFactory.decodeStream(mInputStream);
                return myBitmap;
            } finally {
                mInputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }


    /**
     * Returns at once; each call starts its own thread, and the bitmap arrives through
     * bitmapCompletion.
     */
    public static void getSingleBitmap(String url, BitmapCompletion bitmapCompletion){
        new Thread(new UrlBitmapLoader(url, bitmapCompletion)).start();
    }

    public static void getBitmapCircleFromURL(Context ctx, String url, BitmapCompletion bitmapCompletion){
        new Thread(new CircleBitmapLoader(ctx, url, bitmapCompletion)).start();
    }

    public static void getBitmapMarkerFromURL(Context ctx, String url, BitmapCompletion bitmapCompletion){
        new Thread(new MarkerBitmapLoader(ctx, url, bitmapCompletion)).start();
    }

    /**
     * The canvas is 10 dp taller than the disc to fit a pointer. If dpToPx doubles its input, size
     * is 100 and the canvas is 100 by 120. The triangle runs from a tip at y 110 to a base at y 94
     * between x 34 and 66, and the disc drawn next hides the base.
     */
    public static Bitmap getBitmapMarkerFromURL(Context ctx, String url){
        int size = Utilities.dpToPx(50, ctx);
        int border = Utilities.dpToPx(3, ctx);
        Bitmap outputBitmap = Bitmap.createBitmap(size,
                Utilities.dpToPx(10, ctx) + size, Bitmap.Config.ARGB_8888);

        Canvas mCanvas = new Canvas(outputBitmap);

        Bitmap bitmap;
        if ((bitmap = Bitmaps.getBitmapFromURL(url)) == null){
            bitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.upload_avatar);
        }

        bitmap = ThumbnailUtils.extractThumbnail(bitmap, size - border, size - border, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        final Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);

        int l = Utilities.dpToPx(8, ctx);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(size/2, size + Utilities.dpToPx(5, ctx));
        path.lineTo((size/2) + l, size - Utilities.dpToPx(3, ctx));
        path.lineTo((size/2)-l, size - Utilities.dpToPx(3, ctx));

        mCanvas.drawPath(path, mPaint);


        mCanvas.drawRoundRect(new RectF(0, 0, size, size), size/2,size/2,mPaint);
        mPaint.setShader(shader);
        mCanvas.drawRoundRect(new RectF(border, border, size - border, size - border), (size - border)/2,(size - border)/2,mPaint);

        return outputBitmap;
    }

    public static void getBitmapMarkerWithPin(Context ctx, Bitmap bitmap, int color, BitmapCompletion bitmapCompletion){
      new Thread(new PinMarkerBitmapLoader(ctx, bitmap, color, bitmapCompletion)).start();
    }

    /**
     * The icon is scaled to 20 dp wide with its aspect ratio kept: with 40 pixels per 20 dp, an 80
     * by 40 icon becomes 40 by 20. Drawn at a 6 dp offset, it is horizontally centered on the 32
     * dp disc, since 6 + 20 + 6 = 32. The pointer tip reaches the bottom edge, at size plus 30 dp.
     */
    public static Bitmap getBitmapMarkerWithPin(Context ctx, Bitmap bitmap, int color){
        int size = Utilities.dpToPx(32, ctx);
        Bitmap outputBitmap = Bitmap.createBitmap(size,
                Utilities.dpToPx(30, ctx) + size, Bitmap.Config.ARGB_8888);

        Canvas mCanvas = new Canvas(outputBitmap);

        if (bitmap == null){
            bitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.fav_icon_01);
        }

        int s = Utilities.dpToPx(20, ctx);
        float scale = (float) s / bitmap.getWidth();
        int newHeight = (int) (bitmap.getHeight() * scale);
        bitmap = Bitmap.createScaledBitmap(bitmap, s, newHeight, true);

        Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        final Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // The pin color fills both the pointer and the disc behind the icon.
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);

        int l = Utilities.dpToPx(4, ctx);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(size/2, size + Utilities.dpToPx(30, ctx));
        path.lineTo((size/2) + l, size - Utilities.dpToPx(4, ctx));
        path.lineTo((size/2)-l, size - Utilities.dpToPx(4, ctx));
        mCanvas.drawPath(path, mPaint);

        mCanvas.drawRoundRect(new RectF(0, 0, size, size), size/2,size/2,mPaint);
        mPaint.setShader(shader);
        mCanvas.drawBitmap(bitmap, Utilities.dpToPx(6, ctx), Utilities.dpToPx(6, ctx), mPaint);

        return outputBitmap;
    }


    /**
     * Passed to the thread-based builders to receive the finished bitmap.
     */
    public interface BitmapCompletion{
        void completion(Bitmap bitmap);
    }


}
