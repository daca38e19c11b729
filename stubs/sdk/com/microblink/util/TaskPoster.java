// Stand-in for BlinkID's com.microblink.util.TaskPoster, which the tree's HandlerTaskPoster implements.
package com.microblink.util;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface TaskPoster {

    @Nullable
    Handler getHandler();

    void post(@NonNull Runnable onHandler);

    void postDelayed(@NonNull Runnable onHandler, long delayInMillis);
}
