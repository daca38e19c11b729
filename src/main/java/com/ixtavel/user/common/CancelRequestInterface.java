/*
 * Declares a single no-argument callback, cancelRequestMethod, whose effect each implementer
 * defines.
 */
package com.ixtavel.user.common;

public interface CancelRequestInterface {
    void cancelRequestMethod();
}
