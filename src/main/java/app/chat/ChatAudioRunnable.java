/*
 * When run, loads the audio URL of the chat message at a stored adapter position into a voice
 * player view.
 */
package app.chat;

import com.ixtavel.user.chat.ChatMessageAdapter;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

public final class ChatAudioRunnable implements Runnable {

    public final ChatMessageAdapter adapter;
    public final VoicePlayerView player;
    /**
     * The item is looked up only when run() executes, so the player gets whichever message sits at
     * this position then.
     */
    public final int position;

    public ChatAudioRunnable(ChatMessageAdapter adapter, VoicePlayerView player, int position) {
        this.adapter = adapter;
        this.player = player;
        this.position = position;
    }

    @Override
    public void run() {
        player.setAudio(adapter.getItem(position).getAudioUrl());
    }

}
