package com.here.sdk.mapviewlite;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.NativeBase;
import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.GeoBox;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;

import java.util.Objects;

/*
 * Provides access to commands changing the geographic target
 * that is currently shown in the center of the view.
*/
public final class Camera extends NativeBase {
    /// @cond
    /**
     * @param nativeHandle Internal parameter, intended for use by the framework.
     * @param dummy Internal parameter, intended for use by the framework.
    */
    public Camera(long nativeHandle, java.lang.Object dummy) {
        // Built in the super() call, the Disposer has no enclosing instance and keeps no reference
        // to this camera; it only passes the handle on.
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                disposeNativeHandle(nativeHandle);
            }
        });
    }

    /**
     * Static so release works from the handle alone.
     */
    private static native void disposeNativeHandle(long nativeHandle);
    /// @endcond

    /*
     * States for camera's orientation. Null values imply that
     * corresponding orientation component should not be modified.
    */
    public static final class OrientationUpdate {
        /**
         * Both fields null, so this update leaves tilt and bearing unchanged.
         */
        public OrientationUpdate() {
            this.tilt = null;
            this.bearing = null;
        }

        /**
         * Either value may be null to keep that component; the objects are stored as given, not
         * copied.
         */
        public OrientationUpdate(@Nullable Double tilt, @Nullable Double bearing) {
            this.tilt = tilt;
            this.bearing = bearing;
        }

        /// New camera tilt value.
        @Nullable
        public Double tilt;

        /// New bearing value. Zero represents north-up orientation.
        @Nullable
        public Double bearing;


        @Override
        public boolean equals(Object otherObj) {
            if (otherObj == this)
                return true;

            // instanceof also rejects null, so equals(null) is false.
            if (!(otherObj instanceof OrientationUpdate)) {
                return false;
            }

            OrientationUpdate other = (OrientationUpdate) otherObj;
            // Compared with Double.equals, so 0.0 and -0.0 differ and NaN equals NaN; two updates
            // with both fields null are equal.
            return !(!Objects.equals(this.tilt, other.tilt)
                || !Objects.equals(this.bearing, other.bearing));
        }

        @Override
        public int hashCode() {
            // Null counts as 0. Example: both null gives (0 + 217) * 31 + 0 = 6727.
            return ((tilt != null ? tilt.hashCode() : 0) + 217) * 31
                + (bearing != null ? bearing.hashCode() : 0);
        }
    }


    native public void updateCamera(@NonNull CameraUpdate cameraUpdate);

    /**
     * @param zoomScaleFactor Multiplicative increment to apply to the current zoom level.
     * @param targetViewPoint View position to which camera is aimed.
     *
     * Changes the camera zoom level from current zoom level by
     * `zoomScaleFactor`.
    */
    native public void zoomBy(double zoomScaleFactor, @NonNull Point2D targetViewPoint);

    /**
     * @param orientationUpdate New state for target view.
     * @param targetViewPoint The view coordinates around which the rotation takes place.
     *
     * Orbits camera around the given view point according to the given orientation update.
    */
    native public void orbitBy(@NonNull OrientationUpdate orientationUpdate, @NonNull Point2D targetViewPoint);

    /// Target geo coordinates of the camera.
    native public void setTarget(@NonNull GeoCoordinates coordinates);

    /// Target geo coordinates of the camera.
    @NonNull
    native public GeoCoordinates getTarget();

    /**
     * Sets the map anchor point, which is a 2D point in the viewport
     * where the map target / bearing / tilt are focused.
    */
    native public void setTargetAnchorPoint(@NonNull Anchor2D anchorPoint);

    /// Get the current map anchor point.
    @NonNull
    native public Anchor2D getTargetAnchorPoint();

    /// Camera bearing angle in degrees.
    native public void setBearing(double bearingInDegrees);

    /**
     * Camera bearing in degrees.
     * Zero represents north-up orientation.
    */
    native public double getBearing();

    /// Camera tilt angle in degrees.
    native public void setTilt(double degrees);

    /// Camera tilt in degrees.
    native public double getTilt();

    /// Zoom level over the target point.
    native public void setZoomLevel(double zoomLevel);

    /// Zoom level of the camera.
    native public double getZoomLevel();

    /// Bounds of the limits for the camera operations.
    @NonNull
    native public CameraLimits getLimits();

    /// Coordinates to a view point.
    @NonNull
    native public Point2D geoToViewCoordinates(@NonNull GeoCoordinates coordinates);

    /**
     * Returns geographic location of given point on screen.
    */
    @NonNull
    native public GeoCoordinates viewToGeoCoordinates(@NonNull Point2D point);

    /// Bounding box of currently visible area.
    @NonNull
    native public GeoBox getBoundingBox();

    /**
     * @param coordinates Coordinates that will be enclosed.
     * @param bearingInDegrees Desired bearing of enclosing rectangle.
     *
     * Calculates the bounding rectangle enclosing the given coordinates for the given bearing.
    */
    @NonNull
    native public GeoBox calculateEnclosingBoundingRect(@NonNull GeoCoordinates coordinates, double bearingInDegrees);

    /**
     * @param geoBox GeoBox that will be enclosed. Corners must be valid coordinates.
     * @param padding Optional padding of the enclosing box, from one or more edges.
     *
     * Calculates a camera update required to display the given area in the viewport.
    */
    @NonNull
    native public CameraUpdate calculateEnclosingCameraUpdate(@NonNull GeoBox geoBox, @Nullable Padding padding);

    /**
     * @param cameraObserver Camera observer that will receive update events.
     *
     * Add an observer for receiving camera updates.
     * Once the update is received, onCameraUpdated()
     * is called on the given object.
    */
    native public void addObserver(@NonNull CameraObserver cameraObserver);

    /**
     * @param cameraObserver Camera observer that no longer will receive camera updates.
     *
     * Remove an observer that should no longer receive events.
    */
    native public void removeObserver(@NonNull CameraObserver cameraObserver);
}
