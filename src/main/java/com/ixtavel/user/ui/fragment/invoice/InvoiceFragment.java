/*
 * Full-height bottom sheet that the rider can't dismiss; it shows the trip fare held in
 * BaseActivity.DATUM, lets the rider pick a tip and a payment mode, and shows bank account
 * instructions for the two transfer options. initView binds the views and attaches the presenter;
 * when DATUM is set, it also fills in the fare and coupon, asks the presenter for the provider's
 * accepted payment methods and registers a receiver on INVOICE_RECEIVER_FILTER. The presenter's
 * onSuccess(DataPayment) enables the matching chips and preselects the trip's current mode, and
 * chip clicks send the chosen mode or tip back through the presenter. Each broadcast on the filter
 * recomputes the fare from DATUM and keeps the selected tip; onDestroy removes the receiver.
 */
package com.ixtavel.user.ui.fragment.invoice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.invoice.consumers.InvoiceDialogDismissClickListener;
import app.invoice.consumers.InvoiceDismissListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.base.BaseBottomSheetDialogFragment;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataPayment;
import com.ixtavel.user.data.network.model.DataPaymentObj;
import com.ixtavel.user.data.network.model.Datum;
import com.ixtavel.user.data.network.model.Promocode;
import com.ixtavel.user.data.network.model.Provider;
import com.ixtavel.user.data.network.model.UserRequestPayment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class InvoiceFragment extends BaseBottomSheetDialogFragment implements InvoiceIView {
    /**
     * Broadcast action that makes an open invoice re-read DATUM and redraw the fare; the receiver
     * is registered in the private initView.
     */
    public static final String INVOICE_RECEIVER_FILTER = "INVOICE_RECEIVER_FILTER";
    @BindView(R.id.textview_dialog)
    public TextView textviewDialog;

    @BindView(R.id.daviplata_chip)
    public Chip daviplataChip;
    @BindView(R.id.nequi_chip)
    public Chip nequiChip;
    @BindView(R.id.cash_chip)
    public Chip cashChip;
    @BindView(R.id.zero_chip)
    public Chip zeroChip;
    @BindView(R.id.fivehundred_chip)
    public Chip fiveHundredChip;
    @BindView(R.id.thousand_chip)
    public Chip thousandChip;
    @BindView(R.id.twothousand_chip)
    public Chip twoThousandChip;
    @BindView(R.id.more_instructions_textview)
    public TextView moreInstructionsTextview;
    @BindView(R.id.precost_textview)
    public TextView precostTextview;
    @BindView(R.id.account_textview)
    public TextView accountTextview;
    @BindView(R.id.payment_instructions)
    public LinearLayout paymentInstructions;
    @BindView(R.id.cost_textview)
    public TextView costTextView;
    @BindView(R.id.linearlayout_coupon)
    public LinearLayout couponLinearlayout;
    @BindView(R.id.coupon_textview)
    public TextView couponTextview;
    /**
     * Account details from the payment-methods response, one per transfer option. Each stays null
     * until onSuccess(DataPayment) sees a matching bank name, and while it is null no instructions
     * can be shown for that option.
     */
    private DataPaymentObj nequiPayment;
    private DataPaymentObj daviplataPayment;

    /**
     * Set to true once the response lists that bank, and they decide which chips are enabled.
     * Nothing here sets them back to false, so a later response can only add options.
     */
    private boolean acceptNequi = false;
    private boolean acceptDavi = false;
    /**
     * Account number last shown in the instructions; the copy action puts it on the clipboard. It
     * stays empty until a transfer option with details has been shown.
     */
    private String copyString = "";
    /**
     * Fare rounded up to whole units, without the tip; the tip chips add their amount to it for
     * display. It stays 0 while the fare is unknown.
     */
    private Integer payable = 0;

    private InvoicePresenter<InvoiceFragment> presenter = new InvoicePresenter<>();

    /**
     * Time of the last accepted chip click on the elapsedRealtime clock, used to drop clicks that
     * come within one second.
     */
    private long mLastClickTime = 0;

    /**
     * Static entry point used by the broadcast receiver; it forwards to updateInvoice.
     */
    public static void refreshInvoice(InvoiceFragment invoiceFragment) {
        invoiceFragment.updateInvoice();
    }

    /**
     * Height in pixels of the default display, read through the host Activity's window manager;
     * the cast throws if the context is not an Activity.
     */
    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return height;
    }

    /**
     * Stretches the Material bottom-sheet container to the full display height and expands it, so
     * the invoice fills the screen instead of peeking. The height is set only when layout params
     * exist, and the container must be found or BottomSheetBehavior.from fails.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invoice;
    }

    /**
     * Shows the account number and wire instructions for NEQUI or DAVIPLATA (the name is matched
     * ignoring case), or hides the panel when show is false. An unknown name, or a bank with no
     * details in the response, leaves both the panel and copyString unchanged.
     */
    private void showHidePaymentInstructions(boolean show, String paymentName) {
        if (show) {
            SharedHelper.putKey(getActivity(), "tutorial_copyaccount", false);
            if (!SharedHelper.getBoolKey(getActivity(), "tutorial_copyaccount", false)) {
                SharedHelper.putKey(getActivity(), "tutorial_copyaccount", true);
                showTutorialCopyAccounttDialog(paymentName);
            }
            String paymentProperName = "";
            DataPaymentObj dataPaymentObj = null;
            if (paymentName.equalsIgnoreCase("NEQUI")) {
                dataPaymentObj = nequiPayment;
                paymentProperName = "Nequi";
            } else if (paymentName.equalsIgnoreCase("DAVIPLATA")) {
                dataPaymentObj = daviplataPayment;
                paymentProperName = "Daviplata";
            }
            if (dataPaymentObj != null) {
                copyString = dataPaymentObj.getAccountNumber();
                paymentInstructions.setVisibility(View.VISIBLE);
                accountTextview.setText(dataPaymentObj.getAccountNumber());
                moreInstructionsTextview.setText(getString(R.string.press_to_copy_the_account_number_and_then_redirect_to_and_do_the_wire, paymentProperName));
            }
        } else {
            paymentInstructions.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the status check to pause, then opens a tutorial dialog that repeats the copy
     * instruction and the fare.
     */
    private void showTutorialCopyAccounttDialog(String paymentProperName) {

        // Broadcast carrying pause_status_check=true; it is sent only while an activity is
        // attached.
        Intent pauseIntent = new Intent("INTENT_FILTERcom.ixtavel.user");
        pauseIntent.putExtra("pause_status_check", true);
        if (activity() != null) {
            activity().sendBroadcast(pauseIntent);
        }

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), R.style.LoadingDialogTheme);
        builder.setView(getLayoutInflater().inflate(R.layout.tutorial_copybankaccount, null));

        android.app.AlertDialog dialog = builder.create();
        dialog.show();
        // The views are looked up only after show(), once the dialog has installed the inflated
        // layout.
        ImageView copyaccountTextview = dialog.findViewById(R.id.copyaccount_textview);
        TextView prepaymentTextview = dialog.findViewById(R.id.prepayment_textview);
        TextView costTextview = dialog.findViewById(R.id.cost_textview);
        LinearLayout couponLinearlayout = dialog.findViewById(R.id.linearlayout_coupon);

        prepaymentTextview.setText(getString(R.string.press_to_copy_the_account_number_and_then_redirect_to_and_do_the_wire, paymentProperName));
        Datum datum = BaseActivity.DATUM;
        if (datum != null) {
            UserRequestPayment payment = datum.getUserRequestPayment();
            if (payment != null && payment.getPayable() != null) {
                // Uses the same formatting as the invoice: 12345.2 rounds up to 12346 and prints
                // as $12.346, because the German locale groups digits with dots.
                String payable = String.format(Locale.GERMAN, "$%,d", (int) Math.ceil(payment.getPayable()));
                costTextview.setText(payable);
                if (datum.getPromocode() == null) {
                    couponLinearlayout.setVisibility(View.GONE);
                }
            } else if (payment == null) {
                costTextview.setText(getString(R.string.taxi_driver_is_writing_your_payment));
                costTextview.setTextSize(20);
                costTextview.setPadding(150, 0, 150, 0);
            }
        }

        // Listeners from the invoice consumers package handle the copy icon and the dismissal; the
        // first gets the dialog and the second gets this fragment.
        copyaccountTextview.setOnClickListener(new InvoiceDialogDismissClickListener(dialog));
        dialog.setOnDismissListener(new InvoiceDismissListener(this));
    }

    /**
     * Rebuilds the fare from DATUM after a broadcast. It re-enables the tip chips that initView
     * may have disabled while the fare was unknown, undoes the large-padding waiting style and
     * adds the amount of whichever tip chip is checked. Example: payable 15000.4 becomes 15001,
     * and with the thousand chip checked the text reads $16.001. Nothing changes if DATUM, the
     * payment or its payable is null.
     */
    private void updateInvoice() {
        Datum datum = BaseActivity.DATUM;
        if (datum != null) {
            UserRequestPayment payment = datum.getUserRequestPayment();
            if (payment != null && payment.getPayable() != null) {
                payable = (int) Math.ceil(payment.getPayable());
                costTextView.setTextSize(28);
                costTextView.setPadding(0, 0, 0, 0);
                zeroChip.setEnabled(true);
                fiveHundredChip.setEnabled(true);
                thousandChip.setEnabled(true);
                twoThousandChip.setEnabled(true);
                int tipAmount = 0;
                // A checked zero chip and no checked tip chip both give a tip of 0.
                if (fiveHundredChip.isChecked()) tipAmount = 500;
                else if (thousandChip.isChecked()) tipAmount = 1000;
                else if (twoThousandChip.isChecked()) tipAmount = 2000;
                String updatedPayable = String.format(Locale.GERMAN, "$%,d", payable + tipAmount);
                costTextView.setText(updatedPayable);
            }
        }
    }

    @Override
    public void initView(View view) {
        // Back and outside touches don't cancel the dialog; together with the drag callback below,
        // this means only code can close the sheet.
        setCancelable(false);
        // Sizing runs in the show listener because the bottom-sheet container exists only once the
        // dialog is shown.
        getDialog().setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            View bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior1 = BottomSheetBehavior.from(bottomSheetInternal);
            behavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
            setupFullHeight(bottomSheetDialog);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetInternal);
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Any drag snaps the sheet straight back to expanded, so it can't be swiped
                    // down.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        });

        getDialog().setCanceledOnTouchOutside(false);
        // Binding must happen before initView(datum), which writes to the bound views, and before
        // the presenter can call back into them.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        Datum datum = BaseActivity.DATUM;
        if (datum != null) {
            // Without DATUM nothing is filled in, no payment methods are requested and no receiver
            // is registered.
            initView(datum);
        }
    }

    /**
     * Runs on the main thread for each broadcast on INVOICE_RECEIVER_FILTER.
     */
    private BroadcastReceiver invoiceChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshInvoice(InvoiceFragment.this);
        }
    };

    @Override
    public int getTheme() {
        return R.style.AppMaterialTheme;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered, which happens when DATUM was null during initView; that case is caught and
        // its stack trace printed.
        try {
            activity().unregisterReceiver(invoiceChangeReceiver);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only HTTP errors are handled. The error body is parsed as JSON first; if reading or
        // parsing fails, including when the body is null, the message is logged and nothing is
        // sent to Crashlytics. Otherwise Crashlytics gets the screen name, the request URL and the
        // exception.
        if (e instanceof HttpException) {
            Response<?> response = ((HttpException) e).response();
            try {
                new JSONObject(response.errorBody().string());
                FirebaseCrashlytics.getInstance().setCustomKey("screen", "InvoiceFragment");
                FirebaseCrashlytics.getInstance().setCustomKey("url", ((HttpException) e).response().raw().request().url().url().toString());
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Exception err) {
                Log.e("Error", String.valueOf(err.getMessage()));
            }
        }
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onSuccess(DataPayment dataPayments) {
        // Scans the accepted methods and skips entries without a bank name; a later entry with the
        // same bank name replaces an earlier one.
        for (DataPaymentObj dataPaymentObj : dataPayments.getData()) {
            if (dataPaymentObj.getBankName() != null) {
                if (dataPaymentObj.getBankName().equalsIgnoreCase("Nequi")) {
                    acceptNequi = true;
                    nequiPayment = dataPaymentObj;
                } else if (dataPaymentObj.getBankName().equalsIgnoreCase("Daviplata")) {
                    acceptDavi = true;
                    daviplataPayment = dataPaymentObj;
                }
            }
        }
        // Chips for banks missing from the response stay disabled.
        nequiChip.setEnabled(acceptNequi);
        daviplataChip.setEnabled(acceptDavi);
        Datum datum = BaseActivity.DATUM;
        // Preselects the trip's current payment mode. For the transfer modes this also shows the
        // account instructions, which rely on the details stored just above, so the scan has to
        // run first.
        if (datum != null) {
            String paymentMode = datum.getPaymentMode();
            if (paymentMode != null) {
                if (paymentMode.equalsIgnoreCase("cash")) {
                    cashChip.setChecked(true);
                } else if (paymentMode.equalsIgnoreCase("nequi")) {
                    nequiChip.setChecked(true);
                    showHidePaymentInstructions(true, "NEQUI");
                } else if (paymentMode.equalsIgnoreCase("daviplata")) {
                    daviplataChip.setChecked(true);
                    showHidePaymentInstructions(true, "DAVIPLATA");
                }
            }
        }
    }


    @OnClick({R.id.nequi_chip, R.id.cash_chip, R.id.zero_chip, R.id.fivehundred_chip, R.id.thousand_chip, R.id.copyaccount_textview, R.id.daviplata_chip, R.id.twothousand_chip})
    public void onViewClicked(View view) {
        // Clicks less than 1000 ms after the last accepted one are ignored, and only accepted
        // clicks move the timestamp.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        Datum datum = BaseActivity.DATUM;
        switch (view.getId()) {
            // Each payment chip checks itself, sends payment_mode in upper case for the trip id,
            // and shows or hides the instructions. Without DATUM only the checked state changes.
            case R.id.cash_chip:
                cashChip.setChecked(true);
                if (datum!=null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("payment_mode", "CASH");
                    presenter.setPaymentMethod(String.valueOf(datum.getId()), map);
                    showHidePaymentInstructions(false, "");
                }
                break;
            case R.id.nequi_chip:
                nequiChip.setChecked(true);
                if (datum!=null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("payment_mode", "NEQUI");
                    presenter.setPaymentMethod(String.valueOf(datum.getId()), map);
                    showHidePaymentInstructions(true, "NEQUI");
                }
                break;
            case R.id.daviplata_chip:
                daviplataChip.setChecked(true);
                if (datum!=null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("payment_mode", "DAVIPLATA");
                    presenter.setPaymentMethod(String.valueOf(datum.getId()), map);
                    showHidePaymentInstructions(true, "DAVIPLATA");
                }
                break;
            // Copies copyString, which is empty if no transfer instructions have been shown yet.
            case R.id.copyaccount_textview:
                if (getActivity() != null) {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(getString(R.string.account_copied), copyString);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getActivity(), getString(R.string.account_copied), Toast.LENGTH_SHORT).show();
                }
                break;
            // Tip chips show payable plus the tip at once, before the presenter call; the zero
            // chip still sends a tip of 0 to the server.
            case R.id.zero_chip:
                zeroChip.setChecked(true);
                String updatedPayable = String.format(Locale.GERMAN, "$%,d", payable);
                costTextView.setText(updatedPayable);
                if (datum!=null) {
                    presenter.tipDriver(String.valueOf(datum.getId()), 0);
                }
                break;
            case R.id.fivehundred_chip:
                String updatedPayableFiveHundred = String.format(Locale.GERMAN, "$%,d", payable + 500);
                costTextView.setText(updatedPayableFiveHundred);
                fiveHundredChip.setChecked(true);
                if (datum!=null) {
                    presenter.tipDriver(String.valueOf(datum.getId()), 500);
                }
                break;
            case R.id.thousand_chip:
                String updatedPayableThousand = String.format(Locale.GERMAN, "$%,d", payable + 1000);
                costTextView.setText(updatedPayableThousand);
                thousandChip.setChecked(true);
                if (datum!=null) {
                    presenter.tipDriver(String.valueOf(datum.getId()), 1000);
                }
                break;
            case R.id.twothousand_chip:
                String updatedPayableTwoThousand = String.format(Locale.GERMAN, "$%,d", payable + 2000);
                costTextView.setText(updatedPayableTwoThousand);
                twoThousandChip.setChecked(true);
                if (datum!=null) {
                    presenter.tipDriver(String.valueOf(datum.getId()), 2000);
                }
                break;
        }
    }

    /**
     * Fills the screen from the trip data. payable is set only when the payment has a payable
     * amount. A missing payment shows the waiting text and disables the tip chips until
     * updateInvoice re-enables them. A payment with a null payable leaves both the cost text and
     * the tip chips as they are.
     */
    private void initView(@NonNull Datum datum) {
        UserRequestPayment payment = datum.getUserRequestPayment();
        if (payment != null && payment.getPayable() != null) {
            payable = (int) Math.ceil(payment.getPayable());
            String payableFormated = String.format(Locale.GERMAN, "$%,d", (int) Math.ceil(payment.getPayable()));
            costTextView.setText(payableFormated);
            Promocode promocode = datum.getPromocode();
            // Amount discounts print with the German locale and a COP prefix, so 2000 becomes COP
            // $2.000. Percent discounts use the device locale, so 10 becomes 10%. Any other
            // discount type leaves the coupon text unset, and discountType must not be null.
            if (promocode != null) {
                String discountType = promocode.getDiscountType();
                Integer discount = promocode.getDiscount();
                if (discountType.equals("amount")) {
                    String shortCodeFormattedDiscount = String.format(Locale.GERMAN, "COP $%,d", (int) Math.ceil(discount));
                    couponTextview.setText(shortCodeFormattedDiscount);
                } else if (discountType.equals("percent")) {
                    String shortCodeFormattedDiscount = String.format(Locale.getDefault(), "%,d%%", discount);
                    couponTextview.setText(shortCodeFormattedDiscount);
                }
            } else {
                couponLinearlayout.setVisibility(View.GONE);
            }
        } else if (payment == null) {
            costTextView.setText(getString(R.string.taxi_driver_is_writing_your_payment));
            costTextView.setTextSize(20);
            costTextView.setPadding(150, 0, 150, 0);
            zeroChip.setEnabled(false);
            fiveHundredChip.setEnabled(false);
            thousandChip.setEnabled(false);
            twoThousandChip.setEnabled(false);
        }
        // Payment methods are requested only when a provider is assigned, filtered by that
        // provider's id with is_accept_payments set to 1.
        Provider provider = datum.getProvider();
        if (provider != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("is_provider_id", provider.getId());
            map.put("is_accept_payments", 1);
            presenter.getPaymentMethods(map);
        }
        // The close icons offer the same selection as a click, but they skip the one-second
        // debounce and act only while the chip is enabled.
        cashChip.setOnCloseIconClickListener(view -> {
            if (cashChip.isEnabled()) {
                cashChip.setChecked(true);
                HashMap<String, Object> map = new HashMap<>();
                map.put("payment_mode", "CASH");
                presenter.setPaymentMethod(String.valueOf(datum.getId()), map);
                showHidePaymentInstructions(false, "");
            }
        });
        nequiChip.setOnCloseIconClickListener(view -> {
            if (nequiChip.isEnabled()) {
                nequiChip.setChecked(true);
                HashMap<String, Object> map = new HashMap<>();
                map.put("payment_mode", "NEQUI");
                presenter.setPaymentMethod(String.valueOf(datum.getId()), map);
                showHidePaymentInstructions(true, "NEQUI");
            }
        });
        daviplataChip.setOnCloseIconClickListener(view -> {
            if (daviplataChip.isEnabled()) {
                daviplataChip.setChecked(true);
                HashMap<String, Object> map = new HashMap<>();
                map.put("payment_mode", "DAVIPLATA");
                presenter.setPaymentMethod(String.valueOf(datum.getId()), map);
                showHidePaymentInstructions(true, "DAVIPLATA");
            }
        });
        // The receiver is registered only here, so only when DATUM was present at initView;
        // onDestroy removes it.
        activity().registerReceiver(invoiceChangeReceiver, new IntentFilter(InvoiceFragment.INVOICE_RECEIVER_FILTER));
    }
}
