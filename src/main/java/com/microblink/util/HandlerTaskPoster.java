/*
 * Wraps one Android Handler so tasks, posted now or after a delay, run in order on the thread that
 * built this poster.
 */
package com.microblink.util;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * {@link TaskPoster} implementation that uses {@link Handler} to post and run tasks.
 */
public final class HandlerTaskPoster implements TaskPoster{
    
    private Handler mHandler;
    
    public HandlerTaskPoster() {
        // Binds to the calling thread's Looper; constructing on a thread without one throws.
        mHandler = new Handler();
    }
    
    @Nullable
    @Override
    public final Handler getHandler() {
        return mHandler;
    }
    
    @Override
    public final void post(@NonNull Runnable onHandler) {
        mHandler.post(onHandler);
    }
    
    @Override
    public final void postDelayed(@NonNull Runnable onHandler, long delayInMillis) {
        mHandler.postDelayed(onHandler, delayInMillis);
    }
}
