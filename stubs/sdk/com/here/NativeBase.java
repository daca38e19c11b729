// Stand-in for the HERE SDK's NativeBase: the base of the SDK's native-backed classes, holding the
// native handle and the Disposer that releases it.
package com.here;

public abstract class NativeBase {
    /** Releases a native handle; the tree's subclasses pass one that calls their static release. */
    public interface Disposer {
        void disposeNative(long nativeHandle);
    }

    protected final long nativeHandle;
    private final Disposer disposer;

    protected NativeBase(long nativeHandle, Disposer disposer) {
        this.nativeHandle = nativeHandle;
        this.disposer = disposer;
    }
}
