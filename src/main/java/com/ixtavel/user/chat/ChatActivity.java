/*
 * Chat screen for one request. The request id from the intent names a Firebase Realtime Database
 * node, and each child added to that node fills the message list. Sent messages are pushed to that
 * node and also announced to the backend through chatPush. Voice notes come from a RecordView
 * whose callbacks hide and show the input, upload the file to Firebase Storage and send its
 * download URL as an audio message. The child listener is added in initChatView and removed in
 * onDestroy.
 */
package com.ixtavel.user.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.chat.ChatErrorConsumer;
import app.chat.ChatUploadSuccessListener;
import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.Permissions;
import com.ixtavel.user.common.SimpleAlertDialog;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.APIClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class ChatActivity extends BaseActivity implements RecordViewListener {
    /**
     * Stored verbatim in the database, and onChildAdded replaces an exact match with a localized
     * string before display.
     */
    public static final String ON_MEETING_POINT = "Estoy en el punto de encuentro";
    public static final String IN_A_MINUTE = "Salgo en 1 minuto";
    /**
     * Sender tag written on outgoing messages, which the adapter compares against to pick the
     * own-message layout.
     */
    public static String sender = "user";
    /**
     * Null when the intent carries no request_id, in which case initChatView skips all database
     * setup.
     */
    public String requestId = null;
    public String providerId = "";
    public String providerName = "";
    public DatabaseReference chatReference;
    public FirebaseDatabase database;
    public ChatMessageAdapter chatAdapter;
    @BindView(R.id.chat_lv)
    public ListView chatLv;
    @BindView(R.id.message)
    public EditText message;
    @BindView(R.id.send)
    public ImageView send;
    @BindView(R.id.chat_controls_layout)
    public LinearLayout chatControlsLayout;
    @BindView(R.id.message_container)
    public View messageContainer;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.title_textview)
    public TextView titleTextview;
    private RecordView recordView;
    private ChildEventListener chatListener;

    private void configureEditText() {
        message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //Show audio button if EditText is empty
                recordView.setVisibility(s.toString().trim().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void configureRecordView() {
        recordView = findViewById(R.id.chat_record_view);
        recordView.setRecordViewListener(this);
    }

    private void initChatView(String requestId) {
        if (requestId == null) {
            return;
        }
        // Opening the chat drops the stored unread-chat key.
        SharedHelper.deleteKey(this, "not_readed_chats");
        titleTextview.setText(providerName);
        chatAdapter = new ChatMessageAdapter(activity(), new ArrayList<>());
        chatLv.setAdapter(chatAdapter);
        database = FirebaseDatabase.getInstance();
        chatReference = database.getReference().child(requestId);
        // Firebase calls onChildAdded once for each existing child and then for each new one, so
        // history and live messages share this path.
        chatListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String s) {
                Chat chat = dataSnapshot.getValue(Chat.class);
                // Only exact matches of the two fixed phrases are replaced, and any other text is
                // shown as stored.
                if (chat.getText().equals(IN_A_MINUTE)) {
                    chat.setText(getString(R.string.be_there_in_one_minute));
                } else if (chat.getText().equals(ON_MEETING_POINT)) {
                    chat.setText(getString(R.string.im_at_the_meeting_point));
                }
                chatAdapter.add(chat);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        chatReference.addChildEventListener(chatListener);
    }

    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens this app's system details page so the user can grant denied permissions there.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Writes the chat under a new push key, then posts request_id and message to the backend. A
     * non-null downloadUrl makes it an audio message whose displayed text is the localized audio
     * label. The input box is then cleared, which re-shows the record control through the text
     * watcher when it held text.
     */
    private void sendMessage(String message, String downloadUrl) {
        Chat chat = new Chat();
        chat.setSender(sender);
        chat.setTimestamp(new Date().getTime());
        if (downloadUrl != null) {
            chat.setType("audio");
            chat.setText(getString(R.string.chat_audio_message_text));
            chat.setAudioUrl(downloadUrl);
        } else {
            chat.setType("text");
            chat.setText(message);
        }
        // push() creates a unique, time-ordered key, so messages from both sides never overwrite
        // each other.
        chatReference.push().setValue(chat);

        HashMap<String, Object> fields = TextBuilderUtils.newTwoEntryMap("request_id", requestId,
                "message", message);

        // The result of this call is only logged, and the message is already in the database
        // whatever the outcome.
        APIClient.getAPIClient().chatPush(fields)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, new ChatErrorConsumer(this));

        this.message.setText("");
    }

    private void sendRecodingMessage(File file) {
        progressBar.setVisibility(View.VISIBLE);
        // The path is requestId/Media/Recording/providerId/currentMillis, so each upload gets its
        // own object, e.g. r1/Media/Recording/p9/<millis>.
        FirebaseStorage.getInstance().getReference(requestId + "/Media/Recording/" + providerId + "/" + System.currentTimeMillis())
                .putFile(Uri.fromFile(file))
                .addOnSuccessListener(new ChatUploadSuccessListener(this))
                .addOnFailureListener(e -> {
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Takes the task holding an uploaded recording's download URI. Only a successful task sends an
     * audio message, but the progress bar is hidden either way.
     */
    public void onUploadComplete(Task<Uri> task) {
        if (task.isSuccessful()) {
            String downloadUrl = task.getResult().toString();
            sendMessage(getString(R.string.chat_audio_message_text), downloadUrl);
        }
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops database callbacks from reaching the adapter after the
        // activity is gone.
        if (chatReference != null && chatListener != null) {
            chatReference.removeEventListener(chatListener);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing extras leave requestId null and the provider strings empty.
            requestId = bundle.getString("request_id", null);
            providerId = bundle.getString("provider_id", "");
            providerName = bundle.getString("provide_name", "");
            initChatView(requestId);
        }
        // Both run even without extras, so the input and record controls are always wired.
        configureEditText();
        configureRecordView();
    }

    @Override
    public boolean isRecordingOk() {
        return Permissions.isRecordingOk(this);
    }

    @Override
    public boolean isStorageOk() {
        return Permissions.isStorageOk(this);
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("Chat push", "ERROR");
    }

    @Override
    public void onFailedRecording() {
        messageContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Also forwards every permission result to RecordView.
        recordView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStartRecording() {
        // INVISIBLE rather than GONE keeps the container's space in the layout while recording.
        messageContainer.setVisibility(View.INVISIBLE);
    }

    public void onSuccess(Object object) {
        Log.e("Chat push", "SUCCESS");
    }

    @Override
    public void onSuccessRecording(File recodingFile) {
        messageContainer.setVisibility(View.VISIBLE);
        sendRecodingMessage(recodingFile);
    }

    @OnClick({R.id.be_there_in_3_textview,
            R.id.back_button,
            R.id.send,
            R.id.at_meeting_point_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.be_there_in_3_textview:
                // This button sends the one-minute phrase.
                sendMessage(IN_A_MINUTE, null);
                break;
            case R.id.send:
                String message = this.message.getText().toString();
                // Length is checked, not trimmed length, so a single space is sent but an empty
                // box is ignored.
                if (message.length() > 0) {
                    sendMessage(message, null);
                }
                break;
            case R.id.at_meeting_point_textview:
                sendMessage(ON_MEETING_POINT, null);
                break;
        }
    }

    @Override
    public void requestRecording() {
        try {
            com.ixtavel.user.common.Permissions.requestRecording(this);
        } catch (com.ixtavel.user.common.Permissions.PermissionDeniedException e) {
            // On denial, shows a dialog whose yes button opens the app settings page.
            new SimpleAlertDialog(this, true).setIcon(R.drawable.ic_exclamation_box)
                    .setMessage(getString(R.string.chat_activity_mic_permission_alert_title))
                    .setYesButton(getString(R.string.chat_activity_mic_permission_settings_button), this::openSettings)
                    .show();
        }
    }

    @Override
    public void requestStorage() {
        try {
            com.ixtavel.user.common.Permissions.requestStorage(this);
        } catch (com.ixtavel.user.common.Permissions.PermissionDeniedException e) {
            new SimpleAlertDialog(this, true).setIcon(R.drawable.ic_exclamation_box)
                    .setMessage(getString(R.string.chat_activity_storage_permission_alert_title))
                    .setYesButton(getString(R.string.chat_activity_storage_permission_settings_button), this::openSettings)
                    .show();
        }
    }
}
