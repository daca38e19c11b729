package com.microblink.fragment.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Helper class for holding all resources which are used
 * by the overlay UI. This class is useful because it can search
 * for the resources in two styles, e.g. for the resource in
 * the first style and if the resource is not found,
 * it will try to find it from the second style.
 */
public abstract class OverlayResources {

    /**
     * Read first for every attribute; fallbackAttributes is consulted only when this style yields
     * nothing.
     */
    private TypedArray primaryAttributes;

    private TypedArray fallbackAttributes;


    /**
     * Calls getStyleableIds() during construction, before any subclass field is set, so overrides
     * must not depend on instance state. Both styles are read with the same styleable array, so an
     * index means the same attribute in each.
     */
    public OverlayResources(@NonNull Context context, @StyleRes int primaryResourceStyle,
                            @StyleRes int fallbackResourceStyle) {
        primaryAttributes = context.obtainStyledAttributes(primaryResourceStyle, getStyleableIds());
        fallbackAttributes = context.obtainStyledAttributes(fallbackResourceStyle, getStyleableIds());
    }

    /**
     * Call once, after all values have been read; the getters must not be used afterwards.
     */
    public final void recycle() {
        primaryAttributes.recycle();
        fallbackAttributes.recycle();
    }

    @ColorInt
    public final int getColor(@StyleableRes int primaryStyleId) {
        // A color of 0 counts as unset, so a primary style that sets fully transparent black still
        // falls back.
        @ColorInt int color = primaryAttributes.getColor(primaryStyleId, 0);
        if (color == 0) {
            color = fallbackAttributes.getColor(primaryStyleId, 0);
        }
        return color;
    }

    @Nullable
    public final Drawable getDrawable(@StyleableRes int primaryStyleId) {
        Drawable drawable = primaryAttributes.getDrawable(primaryStyleId);
        if (drawable == null) {
            drawable = fallbackAttributes.getDrawable(primaryStyleId);
        }
        return drawable;
    }

    @StyleRes
    public final int getResourceId(@StyleableRes int primaryStyleId) {
        // An ID of 0 counts as unset; 0 is returned only if neither style defines the attribute.
        @StyleRes int id = primaryAttributes.getResourceId(primaryStyleId, 0);
        if (id == 0) {
            id = fallbackAttributes.getResourceId(primaryStyleId, 0);
        }
        return id;
    }

    @NonNull
    public abstract int[] getStyleableIds();
}
