/*
 * Click handler on the profile edit screen. It dismisses the given dialog and then asks for camera
 * and external-storage write permission in a single call to the activity's
 * requestPermissionsSafely, with request code 100.
 */
package app.profile.listener;

import android.app.Dialog;
import android.view.View;

import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.ui.activity.profile.ProfileEditActivity;

import java.util.Objects;

public final class CameraPermissionListener implements View.OnClickListener {
    public final ProfileEditActivity activity;
    public final Dialog dialog;

    public CameraPermissionListener(ProfileEditActivity profileEditActivity, Dialog dialog) {
        this.activity = profileEditActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        Objects.requireNonNull(baseActivity);
        dialog.dismiss();
        baseActivity.requestPermissionsSafely(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
    }
}
