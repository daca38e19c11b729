package com.here.sdk.mapviewlite;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.NativeBase;
import com.here.sdk.core.GeoCircle;
import com.here.sdk.core.Metadata;

/*
 * Circle drawn on the map at given GeoCircle which can be
 * customized with MapCircleStyle.
*/
public final class MapCircle extends NativeBase {
    /// @cond
    /**
     * @param nativeHandle Internal parameter, intended for use by the framework.
     * @param dummy Internal parameter, intended for use by the framework.
    */
    public MapCircle(long nativeHandle, java.lang.Object dummy) {
        // The Disposer has no enclosing instance and holds no reference to this circle.
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                disposeNativeHandle(nativeHandle);
            }
        });
    }

    /**
     * Runs only from the public constructor; circles built from an existing handle skip it.
     */
    private native void cacheThisInstance();

    private static native void disposeNativeHandle(long nativeHandle);
    /// @endcond

    /**
     * @param geoCircle Location of circle.
     * @param mapCircleStyle Style property for the circle.
     *
     * Creates new circle with given location and style.
    */
    public MapCircle(@NonNull GeoCircle geoCircle, @NonNull MapCircleStyle mapCircleStyle) {
        // make is static because nothing of this instance may be used before this(...) returns;
        // its handle goes to the handle constructor.
        this(make(geoCircle, mapCircleStyle), null);
        // Called only after the handle constructor has stored the handle.
        cacheThisInstance();
    }

    private static native long make(@NonNull GeoCircle geoCircle, @NonNull MapCircleStyle mapCircleStyle);

    /// Visibility of circle.
    native public boolean isVisible();

    /// Update circle visibility.
    native public void setVisible(boolean isVisible);

    /// Update circle location.
    native public void updateGeometry(@NonNull GeoCircle geoCircle);

    /// Update circle style.
    native public void updateStyle(@NonNull MapCircleStyle mapCircleStyle);

    /**
     * @param metadata Metadata that you want to assign to this map circle.
     *
     * Assigns metadata to map circle.
    */
    native public void setMetadata(@Nullable Metadata metadata);

    /**
     * Allows you to get previously assigned metadata.
     * @return Metadata object associated with map circle if there is one.
     * If map circle does not have associated Metadata then null is returned.
    */
    @Nullable
    native public Metadata getMetadata();
}
