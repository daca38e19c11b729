/*
 * Routes an RxJava error from a chat call straight to the chat activity's onError.
 */
package app.chat;

import com.ixtavel.user.chat.ChatActivity;

import io.reactivex.functions.Consumer;

public final class ChatErrorConsumer implements Consumer<Throwable> {

    public final ChatActivity chatActivity;

    public ChatErrorConsumer(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void accept(Throwable throwable) {
        // Runs on whatever thread the stream delivers its error on.
        chatActivity.onError(throwable);
    }

}
