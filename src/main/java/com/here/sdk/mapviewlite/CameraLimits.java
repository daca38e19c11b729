package com.here.sdk.mapviewlite;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.NativeBase;
import com.here.sdk.core.AngleRange;
import com.here.sdk.core.GeoBox;

/*
 * Contains the limitations of the camera view settings that
 * can be applied to MapView.
*/
public final class CameraLimits extends NativeBase {
    /// Absolute minimum zoom level.
    public static final double MIN_ZOOM_LEVEL = 1.000000;

    /// Absolute maximum zoom level.
    public static final double MAX_ZOOM_LEVEL = 20.500000;

    /// Minimum tilt is fixed to be `0.0` degrees for all zoom levels.
    public static final double MIN_TILT = 0.000000;
    /// @cond
    /**
     * @param nativeHandle Internal parameter, intended for use by the framework.
     * @param dummy Internal parameter, intended for use by the framework.
    */
    public CameraLimits(long nativeHandle, java.lang.Object dummy) {
        // The Disposer is made in the super() argument, so it holds no reference to these limits
        // and forwards only the handle to the static release method.
        super(nativeHandle, new Disposer() {
            @Override
            public void disposeNative(long nativeHandle) {
                disposeNativeHandle(nativeHandle);
            }
        });
    }

    /**
     * Static: it needs only the handle, not a Java instance.
     */
    private static native void disposeNativeHandle(long nativeHandle);
    /// @endcond

    /**
     * The exception thrown by some CameraLimits API in failed case.
     * Those operations validate the API parameters and throw exception if parameter values are invalid.
    */
    public static final class CameraLimitsException extends Exception {
        /**
         * Public and final, so callers can branch on the code instead of parsing the message.
         */
        public final ErrorCode error;

        /**
         * error must not be null: error.toString() runs in the super() call and would throw
         * NullPointerException before the field is set.
         */
        public CameraLimitsException(ErrorCode error) {
            // ErrorCode does not override toString, so the message is the constant's name, for
            // example "MINIMUM_ABOVE_MAXIMUM".
            super(error.toString());
            this.error = error;
        }
    }

    /**
     * The error codes.
     * The error codes below correspond to the cases when incorrect arguments are passed to the API.
    */
    public enum ErrorCode {
        /**
         * The value of the limit is above the absolute maximum.
        */
        VALUE_ABOVE_ABSOLUTE_MAXIMUM(1),

        /**
         * The value of the limit is below the absolute minimum.
        */
        VALUE_BELOW_ABSOLUTE_MINIMUM(2),

        /**
         * The minimum value of the limit is above the maximum.
        */
        MINIMUM_ABOVE_MAXIMUM(3),

        /**
         * The maximum value of the limit is below the minimum.
        */
        MAXIMUM_BELOW_MINIMUM(4);

      /// @cond
      /// Internal value
      /// \internal
      public final int value;

      /// \internal
      ErrorCode(int value) { this.value = value; }
      /// @endcond
    }


    /**
     * @param zoomLevel Zoom level.
     * @return Double value representing the maximum tilt angle in degrees for the given zoom level
     *
     * Returns the maximum camera tilt for the given zoom level.
    */
    native public static double getMaxTiltForZoomLevel(double zoomLevel);

    /**
     * @param boundingBox Geographical area limit for camera movements,
     * or `null` to remove the limit.
     *
     * Defines the geographic area where the user can move the camera.
    */
    native public void setTargetArea(@Nullable GeoBox boundingBox);

    /**
     * Gets the geographical area that the camera target can be
     * positioned in. `null` if the limit is not in use.
    */
    @Nullable
    native public GeoBox getTargetArea();

    /**
     * @param minTiltDegrees Minimum angle value in degrees.
     *
     * Sets the limit for camera's minimum pitch angle.
    */
    native public void setMinTilt(double minTiltDegrees) throws CameraLimitsException;

    /**
     * @param maxTiltDegrees Maximum angle value in degrees.
     *
     * Sets the limit for camera's maximum pitch angle.
    */
    native public void setMaxTilt(double maxTiltDegrees) throws CameraLimitsException;

    /**
     * @param minZoomLevel Minimum allowed zoom level.
     *
     * Sets the new minimum value of the zoom level.
     * The possible minimum value is `MIN_ZOOM_LEVEL`.
    */
    native public void setMinZoomLevel(double minZoomLevel) throws CameraLimitsException;

    /**
     * @param maxZoomLevel the maximum allowed zoom level.
     *
     * Sets the new maximum value of the zoom level.
     * The possible maximum value is `MAX_ZOOM_LEVEL`.
    */
    native public void setMaxZoomLevel(double maxZoomLevel) throws CameraLimitsException;

    /**
     * @param bearingRange Bearing range in degrees. Should be a valid AngleRange.
     *
     * Sets the camera bearing limits.
    */
    native public void setBearingRange(@NonNull AngleRange bearingRange);

    /// Gets the currently set minimum tilt value.
    native public double getMinTilt();
    /// Gets the currently set maximum tilt value.
    native public double getMaxTilt();
    /// Gets the currently set minimum zoom level value.
    native public double getMinZoomLevel();
    /// Gets the currently set maximum zoom level value.
    native public double getMaxZoomLevel();
    /// Gets the currently set camera bearing limits.
    @NonNull
    native public AngleRange getBearingRange();
}
