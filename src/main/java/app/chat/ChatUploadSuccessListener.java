package app.chat;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;
import com.ixtavel.user.chat.ChatActivity;

/**
 * Called once a voice note is stored. It asks the stored object for its download URL, which the
 * chat screen then sends as an audio message.
 */
public final class ChatUploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final ChatActivity chatActivity;

    public ChatUploadSuccessListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        // onUploadComplete hides the progress bar whether or not the URL could be read.
        taskSnapshot.getStorage().getDownloadUrl().addOnCompleteListener(chatActivity::onUploadComplete);
    }
}
