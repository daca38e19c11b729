package com.ixtavel.user.chat;

/**
 * One chat message as stored in the Realtime Database: who sent it, when (milliseconds), whether it
 * is "text" or "audio", its text and, for audio, the recording's download URL.
 */
public class Chat {

    private String sender;
    private String text;
    private String type;
    private String audioUrl;
    private long timestamp;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
