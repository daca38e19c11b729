package com.here.sdk.gestures;

/*
 * Touch point phase
*/
public enum TouchPhase {
    /**
     * Used to indicate that a touch started.
    */
    BEGIN(0),

    /**
     * Used to indicate that a touch is on the move.
    */
    MOVE(1),

    /**
     * Used to indicate that a touch is stationary.
    */
    STATIONARY(2),

    /**
     * Used for giving a notice that a touch has ended.
    */
    END(3),

    /**
     * Used to indicate that a touch has been cancelled.
    */
    CANCEL(4);

  /// @cond
  /// Internal value
  /// \internal
  public final int value;

  /// \internal
  TouchPhase(int value) { this.value = value; }
  /// @endcond
}
