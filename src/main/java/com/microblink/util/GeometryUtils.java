package com.microblink.util;

import android.content.Context;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * Utils for working with geometry
 */
public final class GeometryUtils {
    
    /**
     * Assures that the rectangle coordinates are in range [0, 1]
     *
     * @param rect rectangle to clamp
     */
    public static final void clampRect(@NonNull RectF rect) {
        // Each edge is clamped on its own and never reordered, so left can still end up greater
        // than right.
        if (rect.left < 0) {
            rect.left = 0;
        }
        if (rect.left > 1) {
            rect.left = 1;
        }
        if (rect.top < 0) {
            rect.top = 0;
        }
        if (rect.top > 1) {
            rect.top = 1;
        }
        if (rect.right < 0) {
            rect.right = 0;
        }
        if (rect.right > 1) {
            rect.right = 1;
        }
        if (rect.bottom < 0) {
            rect.bottom = 0;
        }
        if (rect.bottom > 1) {
            rect.bottom = 1;
        }
    }
    
    /** Utility method to determine whether application context in which it has been called
     *  is in portrait orientation or landscape
     */
    public static boolean isPortrait(@NonNull Context context) {
        // Square displays report landscape because the comparison below is strict.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels < metrics.heightPixels;
    }

    /**
     * Transforms a normalized point according to the given transformation code (1, 8 or 9);
     * other codes leave the point unchanged.
     */
    public static final void transformCorners(@NonNull float pts[], int trannum) {
        float swap;
        // Only pts[0] and pts[1] are used. Case 1 maps (x, y) to (y, 1 - x), so (0.2, 0.3) becomes
        // (0.3, 0.8).
        switch(trannum) {
            case 1:
                swap = pts[0];
                pts[0] = pts[1];
                pts[1] = 1.f - swap;
                break;
            // Case 8 mirrors through the centre, so (0.2, 0.3) becomes (0.8, 0.7).
            case 8:
                pts[0] = 1.f - pts[0];
                pts[1] = 1.f - pts[1];
                break;
            // Case 9 maps (x, y) to (1 - y, x), so (0.2, 0.3) becomes (0.7, 0.2).
            case 9:
                swap = pts[0];
                pts[0] = 1.f - pts[1];
                pts[1] = swap;
                break;
        }
    }

    /**
     * Inverse of {@link #transformCorners(float[], int)}.
     */
    public static final void transformCornersInverse(@NonNull float pts[], int trannum) {
        float swap;
        // Case 1 here matches forward case 9 and case 9 matches forward case 1, while case 8
        // inverts itself.
        switch(trannum) {
            case 1:
                swap = pts[0];
                pts[0] = 1.f - pts[1];
                pts[1] = swap;
                break;
            case 8:
                pts[0] = 1.f - pts[0];
                pts[1] = 1.f - pts[1];
                break;
            case 9:
                swap = pts[0];
                pts[0] = pts[1];
                pts[1] = 1.f - swap;
                break;
        }
    }

    /**
     * A zero divisor gives infinity or NaN under float rules.
     */
    public static final void divideCoords(@NonNull float pts[], float x, float y) {
        pts[0] /= x;
        pts[1] /= y;
    }

    public static final void scaleCoords(@NonNull float pts[], float scaleX, float scaleY) {
        pts[0] *= scaleX;
        pts[1] *= scaleY;
    }
}
