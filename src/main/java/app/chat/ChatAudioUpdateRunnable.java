/*
 * When run, sets the voice player's audio to the URL of the chat message at a fixed adapter
 * position.
 */
package app.chat;

import com.ixtavel.user.chat.ChatMessageAdapter;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

public final class ChatAudioUpdateRunnable implements Runnable {

    public final ChatMessageAdapter adapter;
    public final VoicePlayerView player;
    public final int position;

    public ChatAudioUpdateRunnable(ChatMessageAdapter adapter, VoicePlayerView player, int position) {
        this.adapter = adapter;
        this.player = player;
        this.position = position;
    }

    @Override
    public void run() {
        // The adapter is read at run time, so changes to its items made before this runs decide
        // which audio is loaded.
        player.setAudio(adapter.getItem(position).getAudioUrl());
    }

}
