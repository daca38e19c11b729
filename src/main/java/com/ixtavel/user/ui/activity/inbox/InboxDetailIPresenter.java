/*
 * Declares the one request the inbox detail screen needs: loading a single notification by its id.
 */
package com.ixtavel.user.ui.activity.inbox;

public interface InboxDetailIPresenter<V extends InboxDetailIView> {

    void getDetailInbox(Integer notificationId);
}
