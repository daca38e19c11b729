/*
 * Declares the inbox list request, whose query values are passed as a map from string to object.
 */
package com.ixtavel.user.ui.activity.inbox;

import java.util.HashMap;

public interface InboxIPresenter<V extends InboxIView> {

    void getInbox(HashMap<String, Object> hashMap);
}
