/*
 * Shows one inbox notification in full. initView reads the notification id from the launching
 * intent, shows a loading indicator and asks the presenter for that notification's detail; the
 * presenter later calls onSuccess or onError on this activity. onSuccess fills the header with a
 * sender image, a title and a time label, then renders the notification body as HTML in a WebView.
 * ButterKnife fills the view fields in initView, so nothing may touch them before that call.
 */
package com.ixtavel.user.ui.activity.inbox;

import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.network.model.DataNotificationObj;
import com.ixtavel.user.data.network.model.DataNotificationSingle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;

public class InboxDetailActivity extends BaseActivity implements InboxDetailIView {


    /**
     * Created with the activity and attached to it in initView, before any request is issued.
     */
    private InboxDetailPresenter<InboxDetailActivity> presenter = new InboxDetailPresenter<>();

    @BindView(R.id.notification_imageview)
    public ImageView notificationImageview;
    @BindView(R.id.title_notification_textview)
    public TextView titleNotificationTextview;
    @BindView(R.id.hour_notification_textview)
    public TextView hourNotificationTextview;
    @BindView(R.id.notification_webview)
    public WebView notificationWebview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inbox_detail;
    }

    @Override
    public void initView() {
        // Binding must run before the request below, because the response handler writes straight
        // into these view fields.
        ButterKnife.bind(this);
        presenter.attachView(this);

        if (getIntent().getExtras() != null) {
            // getInt returns -1 when the key is absent, so -1 also means no notification was
            // chosen; in that case no request is made and no loading indicator is shown.
            Integer integer = getIntent().getExtras().getInt("selected_notif", -1);
            if (integer != -1) {
                showLoading();
                presenter.getDetailInbox(integer);
            }
        }
    }

    @OnClick(R.id.back_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }

    @Override
    public void onError(Object object) {
        // Only the loading indicator is dismissed; the screen keeps its empty views and no message
        // is shown.
        hideLoading();
    }

    @Override
    public void onSuccess(@NonNull DataNotificationSingle data) {
        // Hidden first so the indicator goes away even when the payload carries no notification
        // object.
        hideLoading();
        DataNotificationObj notifS = data.getData();
        if (notifS != null) {
            // Parses the server's UTC timestamp and reformats it as a local clock time; both
            // formats use the device locale, so the text of the AM/PM marker varies by language.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm a", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            simpleDateFormat1.setTimeZone(TimeZone.getDefault());
            Date d = null;
            String timeS = "";
            try {
                // On a parse failure d stays null and timeS stays empty, so the hour label ends up
                // blank and the relative-time branch below is skipped.
                d = simpleDateFormat.parse(notifS.getCreatedAt());
                timeS = simpleDateFormat1.format(d);
                timeS = timeS.substring(0, 1).toUpperCase() + timeS.substring(1);
                // Normalises a dotted marker: for example, a locale that prints "09:30 p. m." ends
                // up as "09:30 pm", and any periods left after that are removed.
                timeS = timeS.replace("p. m.", "pm");
                timeS = timeS.replace("a. m.", "am");
                timeS = timeS.replace(".", "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            hourNotificationTextview.setText(timeS);
            Date now = new Date();
            long timeInMillis = now.getTime();
            DateTime dateTime = new DateTime(now);
            // Older than a day: show a relative time span without its last word
            if (d != null) {
                // minusDays(1) steps back one calendar day in the default time zone; a
                // notification at or after that instant keeps the clock time set above.
                if (d.before(dateTime.minusDays(1).toDate())) {
                    // With MINUTE_IN_MILLIS as the smallest unit, a notification three days old
                    // gives text such as "3 days ago", and the cut below turns it into "3 days" by
                    // dropping everything from the last space; a result with no space is shown
                    // whole.
                    CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(d.getTime(), timeInMillis, DateUtils.MINUTE_IN_MILLIS);
                    String res = relativeTime.toString();
                    if (relativeTime.toString().lastIndexOf(" ") >= 0) {
                        res = relativeTime.toString().substring(0, relativeTime.toString().lastIndexOf(" "));
                    }
                    hourNotificationTextview.setText(res);
                }
            }
            titleNotificationTextview.setText(notifS.getTitle());
            // These settings are applied before the content is loaded, so the body renders with
            // them in effect.
            notificationWebview.getSettings().setJavaScriptEnabled(true);
            notificationWebview.getSettings().setDomStorageEnabled(true);
            notificationWebview.getSettings().setBuiltInZoomControls(false);
            notificationWebview.getSettings().setLoadWithOverviewMode(true);
            notificationWebview.getSettings().setLoadsImagesAutomatically(true);
            notificationWebview.setWebChromeClient(new WebChromeClient());
            notificationWebview.setBackgroundColor(0x00000000);
            // Injects an inline full-width, zero-margin style into every opening figure and img
            // tag so embedded media fits the screen width; replaceAll takes a regex, but these
            // patterns contain no special characters.
            String html = notifS.getContent()
                    .replaceAll("<figure", "<figure style=\"width: 100% !important; margin: 0 !important; \"")
                    .replaceAll("<img", "<img style=\"width: 100% !important; margin: 0 !important; \"");
            Log.e("HTML", html);
            // The body is loaded from the string itself rather than from a URL.
            notificationWebview.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);

            int erID = -1;
            // Maps the three sender roles to their own drawables; any other value leaves erID at
            // -1, which selects the app logo below.
            switch (notifS.getBehalfOf()) {
                case "CEO":
                    erID = R.drawable.emoji_juan;
                    break;
                case "CTO":
                    erID = R.drawable.emoji_miguel;
                    break;
                case "CFO":
                    erID = R.drawable.emoji_johan;
                    break;
            }

            // The app logo is also the placeholder and the error image, so the header shows it
            // while loading or if the chosen drawable fails.
            Glide.with(activity())
                    .load(erID == -1 ? R.drawable.app_logo : erID)
                    .apply(RequestOptions.placeholderOf(R.drawable.app_logo)
                            .dontAnimate()
                            .error(R.drawable.app_logo))
                    .into(notificationImageview);
        }
    }
}
