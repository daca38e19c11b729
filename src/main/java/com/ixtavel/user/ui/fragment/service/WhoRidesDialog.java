/*
 * Title-less dialog that asks whom a ride is for, with "for me" and "someone else" buttons and a
 * back button. The "for me" button uses the shared EmptyClickListener instance, and the back
 * button gets a WhoRidesDismissListener built with this dialog.
 */
package com.ixtavel.user.ui.fragment.service;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import app.service.listeners.EmptyClickListener;
import app.service.listeners.WhoRidesDismissListener;

import com.ixtavel.user.R;

public class WhoRidesDialog extends Dialog {

    public WhoRidesDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, because Android throws if a
        // window feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.fragment_service_dialog);
        Button forMeButton = findViewById(R.id.for_me_button);
        Button someoneElseButton = findViewById(R.id.for_someoneelse_button);
        ImageButton backButton = findViewById(R.id.back_button);

        forMeButton.setOnClickListener(EmptyClickListener.INSTANCE);

        backButton.setOnClickListener(new WhoRidesDismissListener(this));
    }
}
