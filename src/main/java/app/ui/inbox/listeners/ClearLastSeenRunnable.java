package app.ui.inbox.listeners;

import com.ixtavel.user.ui.activity.inbox.InboxActivity;

/**
 * Runnable tied to one inbox row. It changes the lastSeenAt value of the adapter's notification at
 * the stored index, then redraws only that row.
 */
public final class ClearLastSeenRunnable implements Runnable {
    /**
     * Captured when the runnable is built, so run() acts on whatever item is at this index when it
     * executes.
     */
    public final int position;
    public final InboxActivity.InboxAdapter.InboxViewHolder viewHolder;

    public ClearLastSeenRunnable(InboxActivity.InboxAdapter.InboxViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void run() {
        int position = this.position;
        // Mark the notification as seen and refresh its row in the owning adapter
        InboxActivity.InboxAdapter.getNotifications(viewHolder.adapter).get(position).setLastSeenAt("");
        // notifyItemChanged rebinds just this position, so the changed value shows without
        // refreshing the whole list.
        viewHolder.adapter.notifyItemChanged(position);
    }
}
