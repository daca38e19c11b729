/*
 * Failure listener for a Play services task, shared through the single INSTANCE, that logs
 * ApiException failures under the MYPLACE tag with their message.
 */
package app.destiny.callbacks;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

final public class PlaceNotFoundListener implements OnFailureListener {
    public static final PlaceNotFoundListener INSTANCE = new PlaceNotFoundListener();

    @Override
    public void onFailure(Exception exception) {
        // Any other exception type is dropped with no log and no rethrow.
        if (exception instanceof ApiException) {
            ApiException apiException = (ApiException) exception;
            int statusCode = apiException.getStatusCode();
            Log.e("MYPLACE", "Place not found: " + exception.getMessage());
        }
    }
}
