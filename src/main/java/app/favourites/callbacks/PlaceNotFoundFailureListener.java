/*
 * Failure listener for a place lookup task, shared through the stateless INSTANCE singleton. It
 * logs ApiException failures under the MYPLACE tag and ignores every other exception.
 */
package app.favourites.callbacks;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

public final class PlaceNotFoundFailureListener implements OnFailureListener {
    public static final PlaceNotFoundFailureListener INSTANCE = new PlaceNotFoundFailureListener();
    @Override
    public final void onFailure(Exception e) {
        if (e instanceof ApiException) {
            ((ApiException) e).getStatusCode();
            Log.e("MYPLACE", "Place not found: " + e.getMessage());
        }
    }
}
