package com.ixtavel.user.ui.activity.inbox;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.inbox.listeners.ClearLastSeenRunnable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.network.model.DataNotification;
import com.ixtavel.user.data.network.model.DataNotificationObj;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;

/**
 * Paged notification inbox, newest first by id, that loads further pages as the user scrolls to
 * the end.
 */
public class InboxActivity extends BaseActivity implements InboxIView {
  @BindView(R.id.inbox_recycler)
  public RecyclerView inboxRecyclerView;
  @BindView(R.id.error_layout)
  public LinearLayout errorLayout;
  private InboxPresenter<InboxActivity> presenter = new InboxPresenter<>();
  /**
   * Pages start at 1. Each scroll-triggered request increments the page before it is sent.
   */
  private Integer page = 1;
  public int firstVisibleItem;
  public int visibleItemCount;
  public int totalItemCount;
  private LinearLayoutManager mLayoutManager;
  private List<DataNotificationObj> dataList;
  /**
   * loading blocks overlapping requests. stopLoading ends paging for good once a null list or an
   * empty later page arrives.
   */
  private boolean loading = false;
  private boolean stopLoading = false;

  @Override
  public int getLayoutId() {
    return R.layout.activity_inbox;
  }

  @Override
  public void initView() {
    ButterKnife.bind(this);
    presenter.attachView(this);
    mLayoutManager =
            new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    inboxRecyclerView.setLayoutManager(mLayoutManager);
    inboxRecyclerView.setItemAnimator(new DefaultItemAnimator());
    dataList = new ArrayList<>();
    inboxRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only a downward scroll can reach the end, so upward scrolls skip the check.
        if (dy > 0) { // check for scroll down
          visibleItemCount = mLayoutManager.getChildCount();
          totalItemCount = mLayoutManager.getItemCount();
          firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
          if (!loading && !stopLoading) {
            // Fires when the last item is visible. For example, 5 visible children starting at
            // index 15 of 20 items gives 20 >= 20, so the next page is requested.
            if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {
              loading = true;
              InboxActivity.this.page = InboxActivity.this.page + 1;
              HashMap<String, Object> options = new HashMap<>();
              options.put("page", InboxActivity.this.page.toString());
              options.put("sortBy", "id:DESC");
              showLoading();
              presenter.getInbox(options);
            }
          }
        }
      }
    });
    HashMap<String, Object> options = new HashMap<>();
    options.put("page", page.toString());
    options.put("sortBy", "id:DESC");
    showLoading();
    presenter.getInbox(options);
  }

  @Override
  public void onError(Object e) {
    hideLoading();
    // Clearing loading lets a later scroll try again.
    loading = false;
    errorLayout.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.back_button) public void onViewClicked(View view) {
    if (view.getId() == R.id.back_button) {
      finish();
    }
  }

  @Override
  public void onSuccess(DataNotification data) {
    hideLoading();
    loading = false;
    if (data != null) {
      errorLayout.setVisibility(View.GONE);
      // Each non-empty page is appended to dataList, and a new adapter over that same list is set.
      if (data.getData() != null && !data.getData().isEmpty()) {
        dataList.addAll(data.getData());
        InboxActivity.InboxAdapter inboxAdapter =
                new InboxActivity.InboxAdapter(this, dataList);
        inboxRecyclerView.setAdapter(inboxAdapter);
      } else if (data.getData() != null && data.getData().isEmpty() && page == 1) {
        errorLayout.setVisibility(View.VISIBLE);
      } else {
        stopLoading = true;
      }
    } else {
      errorLayout.setVisibility(View.VISIBLE);
    }
  }

  public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.InboxViewHolder> {
    private List<DataNotificationObj> list;
    private Context context;

    private InboxAdapter(Context context, List<DataNotificationObj> list) {
      this.context = context;
      this.list = list;
    }

    @NonNull
    @Override
    public InboxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      Context ctx = parent.getContext();
      LayoutInflater inflater = LayoutInflater.from(ctx);
      View itemView = inflater.inflate(R.layout.list_item_notification, parent, false);
      return new InboxViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull InboxActivity.InboxAdapter.InboxViewHolder holder,
                                 int position) {
      DataNotificationObj data = list.get(position);

      // createdAt is read as UTC with milliseconds and shown as local clock time. For example,
      // 13:05 UTC viewed at UTC+2 becomes "03:05" plus the locale's am/pm marker.
      String dateString = data.getCreatedAt();
      SimpleDateFormat incomingFormat =
              new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

      SimpleDateFormat outgoingFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());

      incomingFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      outgoingFormat.setTimeZone(TimeZone.getDefault());

      Date date = null;
      String strAgo = "";
      try {
        date = incomingFormat.parse(dateString);
        strAgo = outgoingFormat.format(date);
        strAgo = strAgo.substring(0, 1).toUpperCase() + strAgo.substring(1);
        // Markers written with spaced dots, such as "p. m.", are shortened to "pm" before the
        // remaining dots are removed.
        strAgo = strAgo.replace("p. m.", "pm");
        strAgo = strAgo.replace("a. m.", "am");
        strAgo = strAgo.replace(".", "");
      } catch (ParseException e) {
        e.printStackTrace();
      }
      holder.hourTextview.setText(strAgo);
      holder.descTextview.setText(data.getTitle());

      // For items older than 24 hours, the hour text is replaced by a relative span cut at its
      // last space, so "3 days ago" becomes "3 days".
      Date now = new Date();
      DateTime dateTime = new DateTime(now);
      dateTime = dateTime.minusDays(1);
      if (date != null && date.before(dateTime.toDate())) {
        CharSequence char1 = DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(), DateUtils.MINUTE_IN_MILLIS);
        String str = char1.toString();
        if (char1.toString().lastIndexOf(" ") >= 0) {
          str = char1.toString().substring(0, char1.toString().lastIndexOf(" "));
        }
        holder.hourTextview.setText(str);
      }

      String storeNameString;
      int storePic;
      String storeName = data.getBehalfOf();
      // behalfOf chooses the sender label and avatar. Any other value falls back to the team label
      // and the app logo.
      switch (storeName) {
        case "CEO":
          storeNameString = "Alex";
          storePic = R.drawable.emoji_juan;
          break;
        case "CFO":
          storeNameString = "Sam";
          storePic = R.drawable.emoji_johan;
          break;
        case "CTO":
          storeNameString = "Robin";
          storePic = R.drawable.emoji_miguel;
          break;
        default:
          storeNameString = "Team";
          storePic = R.drawable.app_logo;
          break;
      }
      holder.titleTextview.setText(storeNameString);

      Glide.with(activity())
              .load(storePic)
              .apply(RequestOptions.placeholderOf(R.drawable.app_logo).dontAnimate()
                      .error(R.drawable.app_logo))
              .into(holder.notificationImageView);

      // A null lastSeenAt marks an unread item, shown as white text on the accent card. Both
      // branches set every color, so a recycled holder carries no stale styling.
      if (data.getLastSeenAt() == null) {
        holder.titleTextview.setTextColor(getResources().getColor(R.color.white));
        holder.hourTextview.setTextColor(getResources().getColor(R.color.white));
        holder.descTextview.setTextColor(getResources().getColor(R.color.white));
        holder.itemView.setCardBackgroundColor(getResources().
                getColor(R.color.colorAccent));
      } else {
        holder.titleTextview.setTextColor(getResources().getColor(R.color.
                colorSecondaryText));
        holder.hourTextview.setTextColor(getResources().getColor(R.color.
                colorSecondaryText));
        holder.descTextview.setTextColor(getResources().getColor(R.color.
                colorSecondaryText));
        holder.itemView.setCardBackgroundColor(getResources().
                getColor(R.color.white));
      }
    }

    @Override
    public int getItemCount() {
      return list.size();
    }

    public void setList(List<DataNotificationObj> list) {
      this.list = list;
    }

    public static List<DataNotificationObj> getNotifications(InboxAdapter adapter) {
      return adapter.list;
    }

    public class InboxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
      private CircleImageView notificationImageView;
      private TextView titleTextview;
      private TextView hourTextview;
      private TextView descTextview;
      private CardView itemView;
      public final InboxAdapter adapter = InboxAdapter.this;

      public InboxViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView.findViewById(R.id.item_view);
        notificationImageView = itemView.findViewById(R.id.notification_imageview);
        titleTextview = itemView.findViewById(R.id.title_notification_textview);
        hourTextview = itemView.findViewById(R.id.hour_notification_textview);
        descTextview = itemView.findViewById(R.id.desc_notification_textview);
        // The listener sits on the card, whose id onClick checks.
        this.itemView.setOnClickListener(this);
      }

      @Override
      public void onClick(View v) {
        final int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (v.getId() == R.id.item_view) {
          // The avatar is animated as a shared element, keyed by its transition name.
          ActivityOptionsCompat options = ActivityOptionsCompat.
                  makeSceneTransitionAnimation(activity(), notificationImageView,
                          ViewCompat.getTransitionName(notificationImageView));
          Intent detailIntent = new Intent(InboxActivity.this, InboxDetailActivity.class);
          // The notification id is passed under the "selected_notif" extra.
          detailIntent.putExtra("selected_notif", list.get(position).getId());
          startActivity(detailIntent, options.toBundle());
          // ClearLastSeenRunnable runs on the main thread 1000 ms after the detail screen is
          // started.
          new Handler(Looper.getMainLooper()).postDelayed(
                  new ClearLastSeenRunnable(this, position), 1000);
        }
      }
    }
  }
}
