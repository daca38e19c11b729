/*
 * List adapter for chat messages. It picks one of two row kinds by comparing each message's sender
 * with ChatActivity.sender, then a text or audio layout by the message type. Every call inflates a
 * fresh row and ignores convertView. Audio rows hand their player view to a runnable started on a
 * new background thread.
 */
package com.ixtavel.user.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.chat.ChatAudioRunnable;
import app.chat.ChatAudioUpdateRunnable;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;

import java.util.List;

import me.jagar.chatvoiceplayerlibrary.VoicePlayerView;

public class ChatMessageAdapter extends ArrayAdapter<Chat> {

    /**
     * getItemViewType must return values from 0 to getViewTypeCount() minus 1, here 0 and 1, so
     * ListView keeps separate recycling pools.
     */
    private static final int MY_MESSAGE = 0,
            OTHER_MESSAGE = 1;
    private Activity context;

    public ChatMessageAdapter(Activity context, List<Chat> messages) {
        // The layout id passed to the superclass is not used for rows, since getView inflates its
        // own.
        super(context, R.layout.item_mine_message, messages);
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Sender "user" maps to MY_MESSAGE (0), and any other value maps to OTHER_MESSAGE (1).
        return getItem(position).getSender().equals(ChatActivity.sender) ? MY_MESSAGE
                : OTHER_MESSAGE;
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        int layoutResource;
        // The row kind decides the layout family: item_mine_* for own messages and item_other_*
        // for the rest.
        int viewType = getItemViewType(position);
        Chat chat = getItem(position);
        View v;
        // A type other than text or audio keeps the bare layout inflated first, with no text or
        // time filled in.
        if (viewType == MY_MESSAGE) {
            layoutResource = R.layout.item_mine_message;
            v = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
            if (chat.getType().equals("text")) {
                layoutResource = R.layout.item_mine_message;
                v = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
                ((TextView) v.findViewById(R.id.text)).setText(getItem(position).getText());
                ((TextView) v.findViewById(R.id.timestamp)).setText(String.valueOf(BaseActivity.getDisplayableTime(chat.getTimestamp())));
            } else if (chat.getType().equals("audio")) {
                layoutResource = R.layout.item_mine_audio_message;
                v = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
                ((TextView) v.findViewById(R.id.timestamp)).setText(String.valueOf(BaseActivity.getDisplayableTime(chat.getTimestamp())));
                VoicePlayerView voicePlayerView = v.findViewById(R.id.voicePlayerView);
                // Own audio rows use ChatAudioUpdateRunnable and others use ChatAudioRunnable, and
                // each getView call on an audio row starts a new thread.
                new Thread(new ChatAudioUpdateRunnable(this, voicePlayerView, position)).start();
            }
        } else {
            layoutResource = R.layout.item_other_message;
            v = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
            if (chat.getType().equals("text")) {
                layoutResource = R.layout.item_other_message;
                v = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
                ((TextView) v.findViewById(R.id.text)).setText(getItem(position).getText());
                ((TextView) v.findViewById(R.id.timestamp)).setText(String.valueOf(BaseActivity.getDisplayableTime(chat.getTimestamp())));
            } else if (chat.getType().equals("audio")) {
                layoutResource = R.layout.item_other_audio_message;
                v = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
                ((TextView) v.findViewById(R.id.timestamp)).setText(String.valueOf(BaseActivity.getDisplayableTime(chat.getTimestamp())));
                VoicePlayerView voicePlayerView = v.findViewById(R.id.voicePlayerView);
                new Thread(new ChatAudioRunnable(this, voicePlayerView, position)).start();
            }
        }

        return v;
    }
}
