/*
 * The constructor inflates the layout and looks up every view once. Each setter changes those
 * views and returns this, so calls can chain in any order before show(). Title and message hide
 * themselves when given null or empty text, while the icon and the buttons are switched to visible
 * by their own setters.
 */
package com.ixtavel.user.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtavel.user.R;

/**
 * The app's alert: an icon, an optional title and message, up to two buttons and an optional back
 * arrow, built fluently and ended with show(). Each button closes the dialog and then runs its
 * action (a null action only closes it).
 */
public class SimpleAlertDialog {

    private final Dialog dialog;
    private final ImageView backButton;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;
    private final Button yesButton;
    private final Button noButton;

    public SimpleAlertDialog(Context context, boolean cancelable) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.simple_alert_dialog);
        // A non-cancelable dialog ignores the back key and outside taps, but the back arrow still
        // closes it because it calls cancel() directly.
        dialog.setCancelable(cancelable);
        backButton = dialog.findViewById(R.id.simple_alert_back);
        icon = dialog.findViewById(R.id.simple_alert_icon);
        title = dialog.findViewById(R.id.simple_alert_title);
        message = dialog.findViewById(R.id.simple_alert_message);
        yesButton = dialog.findViewById(R.id.simple_alert_yes);
        noButton = dialog.findViewById(R.id.simple_alert_no);
        backButton.setOnClickListener(v -> dialog.cancel());
    }

    public SimpleAlertDialog showBackButton(boolean show) {
        backButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SimpleAlertDialog setIcon(int drawableId) {
        icon.setImageResource(drawableId);
        icon.setVisibility(View.VISIBLE);
        return this;
    }

    public SimpleAlertDialog setTitle(String text) {
        setText(title, text);
        return this;
    }

    public SimpleAlertDialog setMessage(String text) {
        setText(message, text);
        return this;
    }

    public SimpleAlertDialog setYesButton(String text, Runnable action) {
        setButton(yesButton, text, action);
        return this;
    }

    public SimpleAlertDialog setNoButton(String text, Runnable action) {
        setButton(noButton, text, action);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // For example, setTitle("") sets the text and hides the title view, so no empty gap is
        // left.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void setButton(Button button, String text, Runnable action) {
        button.setText(text);
        // A button is shown even when its text is null or empty.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            // Dismissing first means the dialog is already closed when the action runs, so the
            // action can open another dialog. Setting the same button again replaces its listener.
            dialog.dismiss();
            if (action != null) {
                action.run();
            }
        });
    }
}
