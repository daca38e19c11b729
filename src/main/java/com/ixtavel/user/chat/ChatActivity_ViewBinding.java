/*
 * ButterKnife binder for ChatActivity. The constructor looks up every bound view in a source tree,
 * writes them into the activity's fields and routes clicks on four views to onViewClicked through
 * debouncing listeners. The clickable views are kept in their own fields so unbind can detach
 * their listeners and null the activity's view references. A non-null target marks the binding as
 * live.
 */
package com.ixtavel.user.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavel.user.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;
    private View sendClickView;
    private View backClickView;
    private View beThere3ClickView;
    private View atMeetingPointClickView;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        // Each required lookup throws when its id is missing or has the wrong type, naming the
        // field in the message.
        target.titleTextview = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextview'", TextView.class);
        target.chatLv = Utils.findRequiredViewAsType(source, R.id.chat_lv, "field 'chatLv'", ListView.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", ImageView.class);
        sendClickView = view;
        // Debouncing listeners ignore a repeat click that arrives before the main thread
        // re-enables clicks, so a quick double tap sends only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.chatControlsLayout = Utils.findRequiredViewAsType(source, R.id.chat_controls_layout, "field 'chatControlsLayout'", LinearLayout.class);
        target.messageContainer = Utils.findRequiredView(source, R.id.message_container, "field 'messageContainer'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // Click-only views get no activity field, only the local reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.be_there_in_3_textview, "method 'onViewClicked'");
        beThere3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.at_meeting_point_textview, "method 'onViewClicked'");
        atMeetingPointClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextview = null;
        target.chatLv = null;
        target.message = null;
        target.send = null;
        target.chatControlsLayout = null;
        target.messageContainer = null;
        target.progressBar = null;

        // Removing the listeners drops the anonymous listeners, each of which holds a reference to
        // the activity.
        sendClickView.setOnClickListener(null);
        sendClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        beThere3ClickView.setOnClickListener(null);
        beThere3ClickView = null;
        atMeetingPointClickView.setOnClickListener(null);
        atMeetingPointClickView = null;
    }
}
