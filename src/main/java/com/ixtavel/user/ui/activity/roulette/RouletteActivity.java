/*
 * Shows a prize wheel built from server data, lets the user spin it once, and reports the landed
 * piece to the server before showing a coupon dialog or a no-prize dialog. initView attaches the
 * presenter and requests the roulette. onSuccess(DataRoulette) builds the wheel items, colours and
 * stop listener. The claim button picks a random target index. The stop listener saves a one-hour
 * spin limit, keeps the landed piece in slice and asks the presenter to spin.
 * onSuccess(DataRoulettePost) then opens a dialog whose button uses a dismiss-and-finish listener.
 * The fields slice and dataRouletteObj carry state between these callbacks.
 */
package com.ixtavel.user.ui.activity.roulette;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import app.util.TextBuilderUtils;
import app.roulette.callbacks.DismissAndFinishClickListener;
import app.roulette.callbacks.DismissAndFinishClickListenerTwo;
import app.roulette.callbacks.LuckyItemIconCallback;
import app.roulette.callbacks.WheelCursorImageCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.common.Bitmaps;
import com.ixtavel.user.common.Utilities;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataRoulette;
import com.ixtavel.user.data.network.model.DataRouletteObj;
import com.ixtavel.user.data.network.model.DataRoulettePiece;
import com.ixtavel.user.data.network.model.DataRoulettePost;
import com.ixtavel.user.roulette.LuckyItem;
import com.ixtavel.user.roulette.LuckyWheelView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import retrofit2.HttpException;

public class RouletteActivity extends BaseActivity implements RouletteIView {


    /**
     * Created with the activity and attached in initView; both network requests go through it.
     */
    private RoulettePresenter<RouletteActivity> presenter = new RoulettePresenter<>();

    @BindView(R.id.luckyWheel)
    public LuckyWheelView luckyWheelView;
    @BindView(R.id.imageview_roulettebackground)
    public ImageView imageViewRouletteBck;
    @BindView(R.id.claim_button)
    public AppCompatButton claimButton;

    /**
     * The piece the wheel stopped on. It is set only in the stop listener and read by both
     * dialogs, so newCouponAlert needs a spin to have finished first.
     */
    private DataRoulettePiece slice;

    /**
     * Set only when the loaded data is non-null; while it is null the claim button does nothing.
     */
    private DataRouletteObj dataRouletteObj;

    @Override
    public int getLayoutId() {
        return R.layout.activity_roulette;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        presenter.attachView(this);

        // The loading indicator is hidden again in onSuccess, or in onError when the window is
        // shown.
        showLoading();
        presenter.getRoulette();

        // DATUM is checked right after the request has been started; when it is non-null the
        // activity finishes.
        if(DATUM != null){
            finish();
        }


    }

    private void newCouponAlert() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_roulette_success);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        AppCompatButton understoodButton = dialog.findViewById(R.id.understood_button);
        TextView congratsText = dialog.findViewById(R.id.textview_congrats);
        TextView expirationText = dialog.findViewById(R.id.expiration_textview);

        //New Coupon code generated data

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Moves the expiry two days ahead of now while keeping the current time of day, which the
        // formats below then print.
        calendar.add(Calendar.DAY_OF_WEEK, 2);
        Date copyCalendar = calendar.getTime();


        // These fallbacks are shown only if formatting throws.
        String date = getString(R.string.tomorrow);
        String time = getString(R.string.twentythree);

        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd",
                Locale.getDefault());

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",
                Locale.getDefault());

        try {
            date = dateFormat.format(copyCalendar);
            time = timeFormat.format(copyCalendar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Inserts the landed piece's content into the message, so slice must be non-null here.
        congratsText.setText(getString(R.string.congrats_yout_have_now_a__discount_valid_for_today, slice.getContent()));
        expirationText.setText(getString(R.string.expires_on, date, time));
        understoodButton.setOnClickListener(new DismissAndFinishClickListener(this,dialog));
    }

    /**
     * With showSlice false, the layout's default visibility and button text are left as they are.
     * With true, the title and description are shown, the generic text is hidden, the button reads
     * "continue", and the landed piece's content is loaded as an image with a transparent
     * placeholder and error drawable.
     */
    private void rouletteErrorAlert(boolean showSlice) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_roulette_error);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        ImageView errorImage = dialog.findViewById(R.id.imageview_error);
        TextView errorText = dialog.findViewById(R.id.textview_error);
        TextView errorTitle = dialog.findViewById(R.id.textview_error_title);
        TextView errorDesc = dialog.findViewById(R.id.textview_error_desc);
        AppCompatButton understoodButton = dialog.findViewById(R.id.understood_button);

        if(showSlice){
            errorTitle.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            errorDesc.setVisibility(View.VISIBLE);
            understoodButton.setText(getString(R.string.continue_text));

            if(slice != null){
                Glide.with(activity())
                        .load(slice.getContent())
                        .apply(
                                RequestOptions.placeholderOf(R.drawable.transparent)
                                        .dontAnimate()
                                        .error(R.drawable.transparent))
                        .into(errorImage);
            }

        }

        understoodButton.setOnClickListener(new DismissAndFinishClickListenerTwo(this, dialog));
    }

    @Override
    public void onError(Throwable e) {

        // Dialogs and the loading state are touched only while the window is visible.
        if (getWindow().getDecorView().getRootView().isShown()) {
            hideLoading();
            rouletteErrorAlert(false);
        }

        // Only HTTP failures are reported to Crashlytics, tagged with the screen key
        // "RouletteActivity".
        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey("screen", "RouletteActivity");
            TextBuilderUtils.reportHttpError((HttpException) e, crashlytics, "url", e);

        }


    }

    @Override
    public void onSuccess(@NonNull DataRoulette dataRoulette) {
        hideLoading();
        final DataRouletteObj rouletteObj = dataRoulette.getData();


        if (rouletteObj != null) {

            // Kept so the claim button can start a spin later.
            this.dataRouletteObj = rouletteObj;

            Glide.with(activity())
                    .load(rouletteObj.getBackImage())
                    .apply(
                            RequestOptions.placeholderOf(R.drawable.roulette_bck)
                                    .dontAnimate()
                                    .error(R.drawable.roulette_bck))
                    .into(imageViewRouletteBck);


            // The selector image is fetched through Bitmaps and handed to WheelCursorImageCallback
            // along with this activity.
            Bitmaps.getSingleBitmap(rouletteObj.getSelectorImage(), new WheelCursorImageCallback(this));


            String borderColor = rouletteObj.getBorderColor();

            // A value containing '#' is parsed as a colour literal. Any other value is looked up
            // as a colour resource name, where -1 means none was found and the wheel keeps its
            // current background colour.
            if (borderColor.contains("#")) {
                int color = Color.parseColor(borderColor);
                luckyWheelView.setLuckyWheelBackgrouldColor(color);

            } else {

                int color1Resource = Utilities.getResId(borderColor, R.color.class);

                if (color1Resource != -1) {
                    luckyWheelView.setLuckyWheelBackgrouldColor(ResourcesCompat.getColor(getResources(), color1Resource, null));

                }

            }


            ArrayList<LuckyItem> luckyItems = new ArrayList<>();
            // Position of the current piece; used only to alternate the two shared colours.
            int counter = 0;

            if (rouletteObj.getRoulettePieces() != null) {

                for (DataRoulettePiece data : rouletteObj.getRoulettePieces()) {

                    LuckyItem luckyItem = new LuckyItem();
                    // With discount 0, the content goes to Bitmaps and the icon arrives later
                    // through the callback for this item. Otherwise the content is shown as text
                    // over a transparent icon.
                    if (data.getDiscount() == 0) {
                        Bitmaps.getSingleBitmap(data.getContent(), new LuckyItemIconCallback(this, luckyItem));
                    } else {
                        //Discount text
                        luckyItem.secondaryText = data.getContent();
                        luckyItem.icon = R.drawable.transparent;
                    }
                    //Dynamic element colors
                    if (rouletteObj.getAltColor()) {
                        // Even positions take color1 and odd ones take color2. With five pieces,
                        // positions 0, 2 and 4 get color1 and positions 1 and 3 get color2. A name
                        // that resolves to no resource falls back to black.
                        if (counter % 2 == 0) {
                            String color = rouletteObj.getColor1();
                            if (color.contains("#")) {
                                luckyItem.color = Color.parseColor(color);
                            } else {

                                int colorResource = Utilities.getResId(rouletteObj.getColor1(), R.color.class);
                                if (colorResource != -1) {
                                    luckyItem.color = ResourcesCompat.getColor(getResources(), colorResource, null);
                                } else {
                                    luckyItem.color = ResourcesCompat.getColor(getResources(), R.color.black, null);
                                }

                            }
                        } else {
                            String color = rouletteObj.getColor2();
                            if (color.contains("#")) {
                                luckyItem.color = Color.parseColor(color);
                            } else {

                                int colorResource = Utilities.getResId(rouletteObj.getColor2(), R.color.class);
                                if (colorResource != -1) {
                                    luckyItem.color = ResourcesCompat.getColor(getResources(), colorResource, null);
                                } else {
                                    luckyItem.color = ResourcesCompat.getColor(getResources(), R.color.black, null);
                                }

                            }
                        }
                    } else {
                        // Without alternation, each piece uses its own color1, resolved the same
                        // way with a black fallback.
                        String secondaryColor = data.getColor1();

                        if (secondaryColor.contains("#")) {
                            luckyItem.color = Color.parseColor(secondaryColor);
                        } else {

                            int secondColorResource = Utilities.getResId(data.getColor1(), R.color.class);

                            if (secondColorResource != -1) {
                                luckyItem.color = ResourcesCompat.getColor(getResources(), secondColorResource, null);

                            } else {
                                luckyItem.color = ResourcesCompat.getColor(getResources(), R.color.black, null);
                            }

                        }

                    }

                    Log.e("LuckyItem", TextBuilderUtils.newBuilderFrom("LuckyItem ").append(data.getContent()).toString());
                    luckyItems.add(luckyItem);

                    ++counter;
                }
            }

            // Items are added in the same order as the pieces, so wheel index i matches
            // getRoulettePieces().get(i), which the stop listener relies on.
            luckyWheelView.setData(luckyItems);
            luckyWheelView.setRound(rouletteObj.getRpm());

            luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
                @Override
                public void LuckyRoundItemSelected(int index) {
                    Log.e("LuckyStop", "LuckyStop " + index);
                    // Touch is turned off so the wheel cannot be spun again after it stops.
                    luckyWheelView.setTouchEnabled(false);

                    //Set spin limit to one hour from now
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    // Saves now plus one hour under "spin_carrousel_until", written with literal
                    // 'T' and 'Z' in the default locale.
                    calendar.add(Calendar.HOUR_OF_DAY, 1);
                    Date copyCalendar = calendar.getTime();

                    SimpleDateFormat format = new SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.getDefault());

                    try {
                        String timeToSave = format.format(copyCalendar);
                        SharedHelper.putKey(RouletteActivity.this, "spin_carrousel_until", timeToSave);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Maps the wheel index back to the server piece through the matching order
                    // described above.
                    slice = rouletteObj.getRoulettePieces().get(index);

                    // The spin is reported only while the window is visible; otherwise no request
                    // is sent.
                    if (getWindow().getDecorView().getRootView().isShown()) {
                        showLoading();
                        presenter.spinRoulette(slice.getId(), rouletteObj.getDataRouletteInstance().getId(), rouletteObj.getId());
                    }

                }
            });


        }

    }

    @Override
    public void onSuccess(DataRoulettePost dataRoulettePost) {

        // When the response has null data, loading is hidden and no dialog appears.
        if (getWindow().getDecorView().getRootView().isShown()) {
            hideLoading();
            if (dataRoulettePost.getData() != null) {
                // A promocode id means a prize was granted; without one, the error dialog shows
                // the landed piece.
                if (dataRoulettePost.getData().getPromocodeId() != null)
                    newCouponAlert();
                else
                    rouletteErrorAlert(true);
            }

        }
    }


    @OnClick(R.id.claim_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.claim_button:
                // Needs loaded data with at least one piece. Disabling the button allows a single
                // spin.
                if (dataRouletteObj != null && !dataRouletteObj.getRoulettePieces().isEmpty()) {
                    claimButton.setEnabled(false);
                    Random random = new Random();
                    Integer mask0 = 0;
                    Integer maskN = dataRouletteObj.getRoulettePieces().size() - 1;
                    // Picks a uniform index from 0 to size-1. With 6 pieces, maskN is 5 and
                    // nextInt(6) yields 0 to 5.
                    luckyWheelView.startLuckyWheelWithTargetIndex(mask0 + random.nextInt(maskN - mask0 + 1));
                }
                break;
        }
    }
}
