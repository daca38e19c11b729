/*
 * Dialog with one upload-photo action that opens the device camera through EasyImage. Pressing
 * upload checks the camera and external-storage write permissions via hasPermission. If both are
 * held it calls pickImage; otherwise it shows an explanation alert whose allow, deny and back
 * buttons are handed to listener objects along with that alert. The Activity given to the
 * constructor is kept in the public activity field, and the permission checks, strings, alert and
 * camera launch all rely on it.
 */
package com.ixtavel.user.ui.fragment.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import app.service.listeners.UploadCancelClickListener;
import app.service.listeners.UploadCancelListener;
import app.service.listeners.UploadDismissListener;
import app.service.listeners.UploadPermissionListener;

import com.ixtavel.user.R;

import pl.aprilapps.easyphotopicker.EasyImage;

public class UploadDialog extends Dialog {

    public static final int CAMERA_REQUEST_CODE = 0;

    public Activity activity;
    private Button uploadButton;

    public UploadDialog(@NonNull Activity context) {
        super(context);
        activity = context;
    }

    /**
     * Builds the alert from the permission_dialog layout and fills its title and description from
     * string resources. The allow listener receives both this upload dialog and the alert, while
     * deny and back receive only the alert.
     */
    private void showCameraPermissionDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
        LayoutInflater inflater = this.getLayoutInflater();
        // The parent is null because the view is handed to the AlertDialog builder, not attached
        // to an existing layout.
        @SuppressLint("InflateParams") View permissionDialogView = inflater.inflate(R.layout.permission_dialog, null);
        dialogBuilder.setView(permissionDialogView);

        AppCompatButton allowButton = permissionDialogView.findViewById(R.id.allow_button);
        AppCompatButton denyButton = permissionDialogView.findViewById(R.id.deny_button);
        ImageButton backButton = permissionDialogView.findViewById(R.id.back_button);
        TextView title = permissionDialogView.findViewById(R.id.title_textview);
        TextView description = permissionDialogView.findViewById(R.id.description_textview);

        title.setText(activity.getString(R.string.camera));
        description.setText(activity.getString(R.string.mat_requires_camera_permission_to_update_request_your_profile_photo));

        // create() follows setView so the inflated buttons belong to this alert. Listeners are
        // attached after show(), which still works because the views already exist.
        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        allowButton.setOnClickListener(new UploadPermissionListener(this, dialog));

        denyButton.setOnClickListener(new UploadCancelClickListener(dialog));

        backButton.setOnClickListener(new UploadCancelListener(dialog));
    }

    private void uploadPhoto() {
        // Both permissions must be granted. If either is missing, for example camera granted but
        // storage write not, the explanation dialog opens instead of the camera.
        if (hasPermission(Manifest.permission.CAMERA) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            pickImage();
        } else {
            showCameraPermissionDialog();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasPermission(String permission) {
        // Runtime permissions exist only from API 23. Below that, permissions are granted at
        // install time, so the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.upload_dialog);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageButton backbutton = findViewById(R.id.back_button);
        uploadButton = findViewById(R.id.upload_photo_button);

        backbutton.setOnClickListener(new UploadDismissListener(this));

        uploadButton.setOnClickListener(view -> uploadPhoto());
    }

    public void pickImage() {
        // The camera is launched from the stored activity, so the capture result is delivered to
        // that activity, not to this dialog.
        EasyImage.openCamera(activity, 0);
    }

    @TargetApi(23)
    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        // On older APIs the call does nothing, which matches hasPermission reporting every
        // permission as granted there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
