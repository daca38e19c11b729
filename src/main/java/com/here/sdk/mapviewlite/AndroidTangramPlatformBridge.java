/*
 * Serves the native map renderer's platform needs on Android: reading assets, images and system
 * fonts, driving GLSurfaceView rendering, and relaying network-availability events to subscribers.
 * The constructor starts a background thread that parses system fonts, and each font read joins
 * that thread first, so font lookups block until parsing has finished. The network callback is
 * registered in the constructor and unregistered by dispose, which also drops the view so that
 * later render calls do nothing. The subscriber list is shared between the connectivity callback
 * and the subscribe methods, and every access synchronizes on it.
 */
package com.here.sdk.mapviewlite;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.opengl.GLSurfaceView;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * Android-specific implementation of {@link TangramPlatformBridge}.
 */
public class AndroidTangramPlatformBridge implements TangramPlatformBridge {

    /**
     * Weight passed for every fallback font lookup in readSystemFallbackFonts.
     */
    public static final int DEFAULT_FONT_WEIGHT = 400;

    private static final String TAG = "AndroidTangramPlatformBridge";

    private GLSurfaceView mGLSurfaceView;
    private AssetManager mAssetManager;
    private SystemFonts mSystemFonts;

    /**
     * Created with the field but started only in the constructor; once it has finished, later
     * joins return at once, so repeated font reads do not wait again.
     */
    private final Thread mFontFileThread = new Thread(() -> parseSystemFonts());

    private ConnectivityManager.NetworkCallback mNetworkCallback;
    private final ArrayList<NetworkStateCallback> mNetworkStateCallbacks = new ArrayList<>();

    public AndroidTangramPlatformBridge(GLSurfaceView glSurfaceView) {
        mGLSurfaceView = glSurfaceView;

        Context context = glSurfaceView.getContext();
        mAssetManager = context.getAssets();
        mSystemFonts = new SystemFonts();

        mFontFileThread.start();

        registerNetworkCallback(context);
    }

    /**
     * Parses the installed system fonts.
     */
    private void parseSystemFonts() {
        mSystemFonts.parse();
    }

    /**
     * Keeps everything up to and including the last dot, e.g. "fonts/a.fontfile" with "woff" gives
     * "fonts/a.woff"; with no dot, lastIndexOf gives -1 and the result is just the new extension.
     */
    private static String changeFileExtension(String path, String newExtension) {
        return path.substring(0, path.lastIndexOf('.') + 1).concat(newExtension);
    }

    /**
     * Returns false only when the waiting thread is interrupted, and callers then return an empty
     * result instead of touching mSystemFonts.
     */
    private boolean joinFontFileThread() {
        try {
            mFontFileThread.join();
            return true;
        } catch (InterruptedException exception) {
            Log.e(TAG, "The font file thread is interrupted", exception);
            return false;
        }
    }

    /**
     * Reads system file from specified location.
     *
     * @param path Path to file on disk.
     * @return Raw bytes read from file or empty array if failed.
     */
    private byte[] readSystemFile(String path) {
        byte[] data;
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // Reads the whole file into one buffer; any IOException yields an empty array, which
            // callers pass on as the failure result.
            data = new byte[(int) file.length()];
            file.readFully(data);
            return data;
        } catch (IOException exception) {
            Log.d(TAG, "readSystemFile(" + path + ")", exception);
            return new byte[0];
        }
    }

    private void registerNetworkCallback(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Subscribers are notified while the lock is held, so subscribe and unsubscribe calls wait
        // until the loop has finished.
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                synchronized (mNetworkStateCallbacks) {
                    for (NetworkStateCallback callback : mNetworkStateCallbacks) {
                        callback.onNetworkAvailable();
                    }
                }
            }
        };

        // A request built with no extra capabilities set.
        NetworkRequest request = (new NetworkRequest.Builder()).build();

        connectivityManager.registerNetworkCallback(request, mNetworkCallback);
    }

    private void unregisterNetworkCallback(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        connectivityManager.unregisterNetworkCallback(mNetworkCallback);
        mNetworkCallback = null;
    }

    @Override
    public void dispose() {
        // Unregistering happens only while the view is still set, so a second dispose call skips
        // it; clearing the view turns requestRender and setContinuousRendering into no-ops.
        if (mGLSurfaceView != null) {
            unregisterNetworkCallback(mGLSurfaceView.getContext());
        }
        mGLSurfaceView = null;
    }

    @Override
    public byte[] readAsset(String filename) {
        // Names ending in ".fontfile" are served from the matching ".woff" asset, e.g.
        // "x.fontfile" opens "x.woff".
        if (filename.endsWith(".fontfile")) {
            filename = changeFileExtension(filename, "woff");
        }

        byte[] data;
        try (InputStream stream = mAssetManager.open(filename, AssetManager.ACCESS_UNKNOWN)) {
            data = new byte[stream.available()];
            stream.read(data);

            return data;

        } catch (IOException exception) {
            Log.d(TAG, "readAsset(" + filename + ")", exception);
            return new byte[0];
        }
    }

    @Override
    public MapImage readImage(String filename) {
        // Decodes the asset into a bitmap and wraps it; failure to open the asset returns null.
        try (InputStream stream = mAssetManager.open(filename, AssetManager.ACCESS_UNKNOWN)) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            return MapImageFactory.fromBitmap(bitmap);
        } catch (IOException exception) {
            Log.d(TAG, "readImage(" + filename + ")", exception);
            return null;
        }
    }

    @Override
    @NonNull
    public ArrayList<String> readSystemFallbackFonts() {
        ArrayList<String> files = new ArrayList<>();

        if (!joinFontFileThread()) {
            return files;
        }

        // Fallback fonts are queried by index until an empty path is returned
        int i = 0;
        String filePath;
        // The post-increment makes the first query use index 0.
        while (!(filePath = mSystemFonts.getFallbackFontFilePath(i++, DEFAULT_FONT_WEIGHT)).isEmpty()) {
            files.add(filePath);
        }

        return files;
    }

    @Override
    public byte[] readSystemFont(String familyName, String style, String weight) {
        if (!joinFontFileThread()) {
            return new byte[0];
        }

        String filePath;
        // A family name that is an existing file path is read directly, bypassing the lookup by
        // family, style and weight.
        if ((new File(familyName)).exists()) {
            filePath = familyName;
        } else {
            filePath = mSystemFonts.getFontFilePath(familyName, style, weight);
        }

        // A null or empty lookup result means no matching font, reported as an empty array.
        if ((filePath == null) || (filePath.length() <= 0)) {
            return new byte[0];
        }

        return readSystemFile(filePath);
    }

    @Override
    public void requestRender() {
        if (mGLSurfaceView != null) {
            mGLSurfaceView.requestRender();
        }
    }

    @Override
    public void setContinuousRendering(boolean isContinuous) {
        if (mGLSurfaceView != null) {
            // In when-dirty mode a frame is drawn only after requestRender, while continuous mode
            // redraws repeatedly.
            mGLSurfaceView.setRenderMode(
                    isContinuous ? GLSurfaceView.RENDERMODE_CONTINUOUSLY
                            : GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }
    }

    @Override
    public void subscribeForNetworkStateUpdate(@NonNull NetworkStateCallback networkStateCallback) {
        synchronized (mNetworkStateCallbacks) {
            mNetworkStateCallbacks.add(networkStateCallback);
        }
    }

    @Override
    public void unsubscribeFromNetworkStateUpdate(@NonNull NetworkStateCallback networkStateCallback) {
        synchronized (mNetworkStateCallbacks) {
            mNetworkStateCallbacks.remove(networkStateCallback);
        }
    }
}
