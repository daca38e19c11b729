/*
 * Shows one past trip, either completed or cancelled. initView reads the trip id from the
 * "selected_datum" extra and asks the presenter for that trip, and the presenter answers through
 * onSuccess or onError. onSuccess keeps the trip in datum and fills the views: date and hour,
 * addresses, route map, driver, payment, fare, coupon, car type and rating. It also switches whole
 * sections on or off by status. The buttons then act on that state: the receipt and comment
 * screens get the same trip id, the contract screen gets the trip through the static
 * BaseActivity.DATUM, and the report button opens a prefilled chat link carrying the booking id.
 */
package com.ixtavel.user.ui.activity.past_trip_detail;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtavel.user.MvpApplication;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.network.model.DataSingleTrip;
import com.ixtavel.user.data.network.model.Datum;
import com.ixtavel.user.data.network.model.DatumTrip;
import com.ixtavel.user.data.network.model.Promocode;
import com.ixtavel.user.data.network.model.Provider;
import com.ixtavel.user.data.network.model.UserRequestRating;
import com.ixtavel.user.ui.activity.receipt.ReceiptActivity;
import com.ixtavel.user.ui.activity.terms.RideTermsActivity;
import com.ixtavel.user.data.network.APIClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class PastTripDetailActivity extends BaseActivity implements PastTripDetailIView {

    @BindView(R.id.static_map)
    public ImageView staticMap;
    @BindView(R.id.avatar)
    public CircleImageView avatar;
    @BindView(R.id.emoji_imageview)
    public ImageView emojiImageView;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.trip_status)
    public TextView tripStatus;
    @BindView(R.id.rating)
    public RatingBar ratingBar;
    @BindView(R.id.finished_at)
    public TextView finishedAt;
    @BindView(R.id.finished_at_hour)
    public TextView finishedAtHour;
    @BindView(R.id.booking_id)
    public TextView bookingId;
    @BindView(R.id.rating_layout)
    public LinearLayout ratingLinearLayout;
    @BindView(R.id.payment_method_layout)
    public LinearLayout paymentMethodLayout;
    @BindView(R.id.comments_layout)
    public LinearLayout commentsLayout;
    @BindView(R.id.car_type)
    public TextView carType;
    @BindView(R.id.path_imageview)
    public ImageView pathImageview;
    @BindView(R.id.clock_imageview)
    public ImageView clockImageview;
    @BindView(R.id.distance_textview)
    public TextView distanceTextview;
    @BindView(R.id.time_textview)
    public TextView timeTextview;
    @BindView(R.id.payment_mode)
    public TextView paymentMode;
    @BindView(R.id.payable)
    public TextView payable;
    @BindView(R.id.view_receipt)
    public Button viewReceipt;
    @BindView(R.id.lblSource)
    public TextView lblSource;
    @BindView(R.id.lblDestination)
    public TextView lblDestination;
    @BindView(R.id.imageview_paymentmode)
    public ImageView paymentModeImageView;
    @BindView(R.id.coupon_textview)
    public TextView couponTextview;
    /**
     * Trip id taken from the intent; 0 means no id was passed, and then nothing is requested.
     */
    private Integer tripId;
    /**
     * Null until onSuccess runs; seeContract and sendWhats both check it, so pressing their
     * buttons before the trip loads opens no contract and sends an empty booking id.
     */
    private DatumTrip datum;
    /**
     * Phone number that sendWhats puts into the report chat link.
     */
    private String helpNumber = "15555550100";
    /**
     * Attached in initView and detached in onDestroy.
     */
    private PastTripDetailPresenter<PastTripDetailActivity> presenter = new PastTripDetailPresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_past_trip_detail;
    }

    @Override
    public void initView() {
        // Views must be bound before the request starts, because onSuccess writes to them.
        ButterKnife.bind(this);
        presenter.attachView(this);
        MvpApplication.getInstance().getNumberFormat();
        // getIntExtra returns the default 0 when the extra is absent, which the check below treats
        // as no trip.
        tripId = getIntent().getIntExtra("selected_datum", 0);
        if (tripId != 0) {
            // The loader stays up until onSuccess or onError hides it.
            showLoading();
            presenter.getTripDetails(this.tripId);
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (e instanceof HttpException) {
            // The failing request's URL and this screen's name are attached as custom keys before
            // the exception is recorded, so the report carries them.
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("screen", "PastTripDetailActivity");
            HttpException httpException = (HttpException) e;
            crashlytics.setCustomKey("url", httpException.response().raw().request().url().url().toString());
            FirebaseCrashlytics.getInstance().recordException(e);
            Response response = httpException.response();
            try {
                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                if (jsonObject.has("message")) {
                    Toast.makeText(activity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                } else if (jsonObject.has("error")) {
                    Toast.makeText(activity(), jsonObject.optString("error"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e1) {
                Log.e("Error", String.valueOf(e1.getMessage()));
            }
        } else {
            Toast.makeText(activity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
        Log.e("errore", String.valueOf(e.getMessage()));
    }

    @Override
    public void onSuccess(DataSingleTrip dataSingleTrip) {
        hideLoading();
        if (dataSingleTrip != null) {
            datum = dataSingleTrip.getData();

            Log.d("FFFF", "initView: " + datum);

            bookingId.setText(datum.getBookingId());

            // The trailing Z is a quoted literal, so the pattern alone applies no offset;
            // setTimeZone makes the text parse as UTC, and the output formats use the device zone.
            // For example, 23:30 UTC on a device at UTC-5 shows "06:30 PM" in an English locale.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.getDefault());
            SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            String finishedAtDate = "";
            String finishedAtHourStr = "";
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            sdf.setTimeZone(TimeZone.getDefault());
            sdf2.setTimeZone(TimeZone.getDefault());
            // If parsing fails, both strings stay empty and both labels are set blank.
            try {
                Date date = df.parse(datum.getCreatedAt());
                finishedAtDate = sdf.format(date);
                finishedAtHourStr = sdf2.format(date);
                // Upper-cases the first letter and removes dots, so a lower-case abbreviation with
                // a period such as "ene." becomes "Ene". The next two lines shorten the "p. m."
                // and "a. m." markers to "pm" and "am".
                finishedAtDate = finishedAtDate.substring(0, 1).toUpperCase() + finishedAtDate.substring(1);
                finishedAtDate = finishedAtDate.replace(".", "");
                finishedAtHourStr = finishedAtHourStr.replace("p. m.", "pm");
                finishedAtHourStr = finishedAtHourStr.replace("a. m.", "am");

            } catch (ParseException e) {
                e.printStackTrace();
            }
            finishedAt.setText(finishedAtDate);
            finishedAtHour.setText(finishedAtHourStr);
            lblSource.setText(datum.getSAddress());
            lblDestination.setText(datum.getDAddress());
            // The route image is requested only when all four coordinates are present; otherwise
            // the map view keeps what the layout gives it.
            if (datum.getSLatitude() != null && datum.getSLongitude() != null && datum.getDLatitude() != null
                    && datum.getDLongitude() != null) {

                try {
                    ApplicationInfo ai = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
                    String apiKey = "apiKey=" + (String) ai.metaData.get("here_public_key_for_static");
                    // The start point becomes waypoint0 and the end point waypoint1, after the
                    // metadata key. The base URL goes through APIClient.url before the query is
                    // appended, and the requested size is 600 by 300.
                    String waypoint0 = "waypoint0=" + datum.getSLatitude() + "," + datum.getSLongitude();
                    String waypoint1 = "waypoint1=" + datum.getDLatitude() + "," + datum.getDLongitude();
                    String mapUrl = APIClient.url("https://image.maps.ls.hereapi.com/mia/1.6/routing?") ;
                    String mapParams = apiKey + "&w=600&h=300&" + waypoint0 + "&" + waypoint1;
                    mapUrl += mapParams;
                    Glide.with(activity()).load(mapUrl)
                            .apply(RequestOptions.placeholderOf(R.drawable.ic_launcher_background).dontAnimate().error(R.drawable.ic_launcher_background))
                            .into(staticMap);
                } catch (Exception e) {
                    // The map preview is optional; without the key or metadata it stays on the placeholder.
                }
            }



            // Only these two statuses change visibility; any other status leaves the layout
            // defaults. Completed trips show the booking id, distance, time, rating, payment and
            // comment sections and hide the status label. Cancelled trips show only the red status
            // label.
            if (datum.getStatus().equalsIgnoreCase("COMPLETED")) {
                tripStatus.setText(getString(R.string.completed));
                tripStatus.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tripStatus.setVisibility(View.GONE);
                bookingId.setVisibility(View.VISIBLE);
                pathImageview.setVisibility(View.VISIBLE);
                clockImageview.setVisibility(View.VISIBLE);
                distanceTextview.setVisibility(View.VISIBLE);
                timeTextview.setVisibility(View.VISIBLE);
                ratingLinearLayout.setVisibility(View.VISIBLE);
                paymentMethodLayout.setVisibility(View.VISIBLE);
                commentsLayout.setVisibility(View.VISIBLE);
            } else if (datum.getStatus().equalsIgnoreCase("CANCELLED")) {
                tripStatus.setText(getString(R.string.cancelled));
                tripStatus.setTextColor(getResources().getColor(R.color.red));
                tripStatus.setVisibility(View.VISIBLE);
                bookingId.setVisibility(View.GONE);
                pathImageview.setVisibility(View.GONE);
                clockImageview.setVisibility(View.GONE);
                distanceTextview.setVisibility(View.GONE);
                timeTextview.setVisibility(View.GONE);
                ratingLinearLayout.setVisibility(View.GONE);
                paymentMethodLayout.setVisibility(View.GONE);
                commentsLayout.setVisibility(View.GONE);
            }

            Provider provider = datum.getProvider();

            if (provider != null) {
                Glide.with(activity()).load(provider.getAvatar())
                        .apply(RequestOptions.placeholderOf(R.drawable.user).dontAnimate().error(R.drawable.user))
                        .into(avatar);

                // The displayed name is the first word of the first name plus the initial of the
                // last name's first word. For example, "Ab Cd" and "Ef Gh" give "Ab E.", and an
                // empty last name gives "Ab .".
                String firstName = datum.getProvider().getFirstName();
                if (firstName.contains(" ")) {
                    firstName = firstName.substring(0, firstName.indexOf(" "));
                }


                String lastName = datum.getProvider().getLastName();
                if (lastName.contains(" ")) {
                    lastName = lastName.substring(0, lastName.indexOf(" "));
                }
                String inicialLastName = lastName.isEmpty() ? "" : lastName.substring(0, 1);
                String nombreUsuario = String.format("%s %s.", firstName, inicialLastName);

                name.setText(nombreUsuario);


            }

            // Three modes are matched case-insensitively. Cash gets a translated label and a
            // filled green background; the other two show the server's own text on white. Any
            // other mode leaves the text and icon untouched.
            if (datum.getPaymentMode() != null) {
                if (datum.getPaymentMode().equalsIgnoreCase("cash")) {
                    paymentMode.setText(getString(R.string.cash));
                    paymentModeImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_bill, null));
                    paymentModeImageView.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.border_rounded_greenfilled, null));
                } else if (datum.getPaymentMode().equalsIgnoreCase("nequi")) {
                    paymentMode.setText(datum.getPaymentMode());
                    paymentModeImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.nequi_circle, null));
                    paymentModeImageView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                } else if (datum.getPaymentMode().equalsIgnoreCase("daviplata")) {
                    paymentMode.setText(datum.getPaymentMode());
                    paymentModeImageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.daviplata_circle, null));
                    paymentModeImageView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
                }
            }

            if (datum.getUserRequestPayment() != null) {
                // The fare is rounded up and grouped with Locale.GERMAN, so thousands use dots:
                // 12345.2 becomes "COP $12.346". Distance is rounded down instead, so 7.9 gives "7
                // KM".
                String payableString = String.format(Locale.GERMAN, "COP $%,d", (int) Math.ceil(datum.getUserRequestPayment().getPayable().doubleValue()));
                payable.setText(payableString);
                String distanceString = String.format(Locale.getDefault(), "%d KM", (int) Math.floor(datum.getUserRequestPayment().getDistance().doubleValue()));
                String timeString = String.format(Locale.getDefault(), "%s min", datum.getUserRequestPayment().getMinute());
                distanceTextview.setText(distanceString);
                timeTextview.setText(timeString);


                String couponDiscountString = String.format(Locale.GERMAN, "COP $%,d", (int) Math.ceil(datum.getUserRequestPayment().getDiscount().doubleValue()));

                Promocode promocodeObject = datum.getPromocode();
                // The coupon label is filled only when payment details also exist. It shows the
                // promo code's own discount: "amount" in the same COP form, and "percent" as, for
                // example, 15 giving "15%". Any other type leaves the label unchanged.
                if (promocodeObject != null) {
                    String discountType = promocodeObject.getDiscountType();
                    Integer discountVal = promocodeObject.getDiscount();
                    String dicsountStr;
                    if (discountType.equals("amount")) {
                            dicsountStr = String.format(Locale.GERMAN, "COP $%,d", (int) Math.ceil(discountVal));
                            couponTextview.setText(dicsountStr);
                    } else if (discountType.equals("percent")) {
                        dicsountStr = String.format(Locale.getDefault(), "%,d%%", discountVal);
                        couponTextview.setText(dicsountStr);
                    }
                }

            }

            if (datum.getServiceType() != null) {
                carType.setText(datum.getServiceType().getName());
            }
            UserRequestRating userRequestRating = datum.getUserRequestRating();
            // A rating below 1 still shows one star. Whenever a rating object exists, the emoji
            // replaces the avatar, but only ratings 1 to 5 set an image, so a 0 leaves the emoji
            // view without an image set here.
            if (userRequestRating != null) {
                int userRating = userRequestRating.getUserRating();
                if (userRating < 1) {
                    ratingBar.setRating(1.0f);
                } else {
                    ratingBar.setRating(userRating);
                }
                avatar.setVisibility(View.GONE);
                emojiImageView.setVisibility(View.VISIBLE);
                switch (userRating) {
                    case 1:
                        emojiImageView.setImageResource(R.drawable.ic_cry);
                        break;
                    case 2:
                        emojiImageView.setImageResource(R.drawable.ic_worried);
                        break;
                    case 3:
                        emojiImageView.setImageResource(R.drawable.ic_think);
                        break;
                    case 4:
                        emojiImageView.setImageResource(R.drawable.ic_smile);
                        break;
                    case 5:
                        emojiImageView.setImageResource(R.drawable.ic_ok);
                        break;
                }
            }
        }
    }

    @OnClick({R.id.view_receipt, R.id.back_button, R.id.comment_textview, R.id.contract_button, R.id.report_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_receipt:
                Intent intent = new Intent(this, ReceiptActivity.class);
                intent.putExtra("selected_datum", tripId);
                startActivity(intent);
                break;
            case R.id.back_button:
              finish();
              break;
            case R.id.comment_textview:
                Intent commentIntent = new Intent(this, PastTripCommentActivity.class);
                commentIntent.putExtra("selected_datum", tripId);
                startActivity(commentIntent);
                break;
            case R.id.contract_button:
                seeContract();
                break;
            case R.id.report_button:
                sendWhats();
                break;
        }
    }

    /**
     * Passes the trip to RideTermsActivity by replacing the static BaseActivity.DATUM with a new
     * Datum that carries only the id; RideTermsActivity reads that field when it is created.
     */
    private void seeContract() {
        if (datum == null) {
            return;
        }
        DATUM = new Datum();
        DATUM.setId(datum.getId());

        Intent tripInfoIntent = new Intent(this, RideTermsActivity.class);
        startActivity(tripInfoIntent);
    }

    /**
     * The message pieces are already percent-encoded, so Uri.parse keeps them as given. The
     * booking id is placed between the two pieces, and ACTION_VIEW lets whichever app handles the
     * link open the chat with helpNumber.
     */
    private void sendWhats() {
        String apiFormat = "https://api.whatsapp.com/send?phone=";
        String apiPhone = helpNumber;
        String apiPhoneParam = "&text=";
        String message = "Tengo%20un%20inconveniente%20con%20mi%20viaje%20";
        String bookingId = datum != null ? datum.getBookingId() : "";
        String messageTwo = "_%20y%20el%20problema%20es%20el%20siguiente:";

        String googlePlayUrl = apiFormat + apiPhone + apiPhoneParam + message + bookingId + messageTwo;

        Intent whatsIntent = new Intent(Intent.ACTION_VIEW);

        whatsIntent.setData(Uri.parse(googlePlayUrl));

        startActivity(whatsIntent);
    }

  }
