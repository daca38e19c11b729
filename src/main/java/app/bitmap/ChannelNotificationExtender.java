/*
 * Uses one string as a notification's channel and its group, and raises its priority to the
 * maximum.
 */
package app.bitmap;

import androidx.core.app.NotificationCompat;

public final class ChannelNotificationExtender implements NotificationCompat.Extender {

    public final String channelId;

    public ChannelNotificationExtender(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        // Because channel and group share the id, notifications of one channel are grouped
        // together.
        return builder.setChannelId(channelId).setGroup(channelId).setPriority(NotificationCompat.PRIORITY_MAX);
    }

}
