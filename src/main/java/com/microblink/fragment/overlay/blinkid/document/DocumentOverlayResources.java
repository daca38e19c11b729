package com.microblink.fragment.overlay.blinkid.document;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.microblink.fragment.overlay.OverlayResources;
import com.microblink.library.R;

/**
 * Structure for storing Drawables from xml resources required by
 * {@link DocumentOverlayView}.
 *
 */
public class DocumentOverlayResources extends OverlayResources {

    public final Drawable torchOnDrawable;

    public final Drawable torchOffDrawable;

    public final Drawable exitScanDrawable;

    /**
     * Uses R.style.MB_default_simple_box_overlay_style as the fallback for any attribute the given
     * style leaves out.
     */
    public DocumentOverlayResources(Context context, @StyleRes int primaryResourceStyle) {
        // since we are using BlinkIdSimpleBoxOverlay styleable attribute structure, we can use it for
        // default style as well
        super(context, primaryResourceStyle, R.style.MB_default_simple_box_overlay_style);

        // Each drawable is null if neither the given style nor the fallback style defines it.
        torchOnDrawable = getDrawable(R.styleable.BlinkIdSimpleBoxOverlay_mb_torchOnDrawable);
        torchOffDrawable = getDrawable(R.styleable.BlinkIdSimpleBoxOverlay_mb_torchOffDrawable);

        exitScanDrawable = getDrawable(R.styleable.BlinkIdSimpleBoxOverlay_mb_exitScanDrawable);
    }

    @NonNull
    @Override
    public final int[] getStyleableIds() {
        // Both styles are read through these indices, so the fallback style must use the same
        // attribute set.
        return R.styleable.BlinkIdSimpleBoxOverlay;
    }
}
