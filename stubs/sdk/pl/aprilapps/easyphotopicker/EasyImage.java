// Stand-in for EasyImage (pl.aprilapps.easyphotopicker.EasyImage). The camera is a device here:
// queueImage hands it the picture it will take. openCamera takes the queued picture (a copy in the
// app's cache folder) and starts the camera intent for result; when the activity passes that
// result to handleActivityResult, the callbacks get the picture (RESULT_OK), a cancel, or an error
// if no picture was taken.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public final class EasyImage {

    private static final int REQ_TAKE_PICTURE = 7458;

    public enum ImageSource {
        CAMERA
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(@NonNull List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    private static File queued;
    private static File taken;
    private static File output;
    private static int pendingType;

    private EasyImage() {
    }

    /** Hands the camera the picture it takes at the next openCamera. */
    public static synchronized void queueImage(@NonNull File image) {
        queued = image;
    }

    public static synchronized void openCamera(@NonNull Activity activity, int type) {
        pendingType = type;
        output = new File(new File(activity.getCacheDir(), "EasyImage"), "IMG_" + System.currentTimeMillis() + ".jpg");
        taken = null;
        takeQueued();
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_TAKE_PICTURE);
    }

    private static void takeQueued() {
        if (queued == null || output == null) {
            return;
        }
        File parent = output.getParentFile();
        try (InputStream in = new FileInputStream(queued)) {
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Can't create " + parent);
            }
            try (OutputStream out = new FileOutputStream(output)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            taken = output;
        } catch (IOException e) {
            taken = null;
        }
        queued = null;
    }

    public static synchronized void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data,
                                                         @NonNull Activity activity, @NonNull Callbacks callbacks) {
        if (requestCode != REQ_TAKE_PICTURE || output == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            output.delete();
            output = null;
            callbacks.onCanceled(ImageSource.CAMERA, pendingType);
            return;
        }
        if (taken == null) {
            takeQueued();
        }
        File picture = taken;
        taken = null;
        output = null;
        if (picture == null) {
            callbacks.onImagePickerError(new FileNotFoundException("The camera took no picture"),
                    ImageSource.CAMERA, pendingType);
        } else {
            callbacks.onImagesPicked(Collections.singletonList(picture), ImageSource.CAMERA, pendingType);
        }
    }
}
