// Stand-in for the chat voice player (me.jagar.chatvoiceplayerlibrary.VoicePlayerView): a play /
// pause button and the clip's length. setAudio (callable off the main thread) prepares the clip at
// the given path or URL; a clip that can't be prepared leaves the button disabled.
package me.jagar.chatvoiceplayerlibrary;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Locale;

public class VoicePlayerView extends LinearLayout {

    private final ImageView playButton;
    private final TextView timeText;
    private MediaPlayer player;

    public VoicePlayerView(@NonNull Context context) {
        this(context, null);
    }

    public VoicePlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoicePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setEnabled(false);
        playButton.setOnClickListener(v -> toggle());
        timeText = new TextView(context);
        timeText.setText(format(0));
        addView(playButton);
        addView(timeText);
    }

    public void setAudio(@NonNull String audioPath) {
        MediaPlayer prepared = new MediaPlayer();
        try {
            prepared.setDataSource(audioPath);
            prepared.prepare();
        } catch (IOException | RuntimeException e) {
            prepared.release();
            post(() -> {
                playButton.setEnabled(false);
                timeText.setText("--:--");
            });
            return;
        }
        post(() -> {
            if (player != null) {
                player.release();
            }
            player = prepared;
            player.setOnCompletionListener(mp -> playButton.setImageResource(android.R.drawable.ic_media_play));
            playButton.setEnabled(true);
            timeText.setText(format(player.getDuration()));
        });
    }

    private void toggle() {
        if (player.isPlaying()) {
            player.pause();
            playButton.setImageResource(android.R.drawable.ic_media_play);
        } else {
            player.start();
            playButton.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    private static String format(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (player != null) {
            player.release();
            player = null;
            playButton.setEnabled(false);
        }
        super.onDetachedFromWindow();
    }
}
