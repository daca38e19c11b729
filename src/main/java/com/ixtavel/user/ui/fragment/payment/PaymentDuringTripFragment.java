/*
 * Shows a bottom sheet that lets the rider switch the current trip's payment mode among cash,
 * nequi and daviplata, keeping at most one box ticked. initView ticks the box that matches the
 * mode in the shared BaseActivity.DATUM and enables the two non-cash boxes only when their stored
 * flags allow. A click snapshots the previous mode and box states, ticks only the clicked box,
 * sends the update through the presenter and changes the local mode at once. onError uses the
 * snapshot to roll back, and closing the view broadcasts pause_status_check as false.
 */
package com.ixtavel.user.ui.fragment.payment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import app.util.TextBuilderUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.base.BaseBottomSheetDialogFragment;
import com.ixtavel.user.data.SharedHelper;
import com.ixtavel.user.data.network.model.DataPayment;
import com.ixtavel.user.data.network.model.Datum;
import com.ixtavel.user.ui.activity.main.MainActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

import retrofit2.HttpException;

public class PaymentDuringTripFragment extends BaseBottomSheetDialogFragment implements PaymentDuringTripIView {

    @BindView(R.id.cash_checkbox) public CheckBox cashCheckbox;
    @BindView(R.id.nequi_checkbox) public CheckBox nequiCheckbox;
    @BindView(R.id.daviplata_checkbox) public CheckBox daviplataCheckbox;

    /**
     * Created with the fragment and attached to it in initView, so presenter callbacks reach this
     * view only after binding.
     */
    private PaymentDuringTripPresenter<PaymentDuringTripFragment> presenter = new PaymentDuringTripPresenter<>();

    /**
     * Snapshot taken by rememberChoice before each change; previousChecks is null when no rollback
     * is pending.
     */
    private String previousPaymentMode;
    private boolean[] previousChecks;

    @Override
    public int getLayoutId() { return R.layout.fragment_paymentsduringtrip; }

    @Override
    public void initView(View view) {
        // The sheet cannot be dismissed by tapping outside or by the system back key, so leaving
        // goes through the back button handler.
        setCancelable(false);
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        // If DATUM is null or its mode matches none of the three names, the boxes keep their
        // layout defaults.
        Datum datum = BaseActivity.DATUM;
        if (datum != null) {
            String paymentMode = datum.getPaymentMode();
            if (paymentMode != null) {
                // Case is ignored, so a mode stored as "CASH" (the form sent to the server) and
                // one stored as "cash" both tick the cash box.
                if (paymentMode.equalsIgnoreCase("cash")) {
                    cashCheckbox.setChecked(true);
                    nequiCheckbox.setChecked(false);
                    daviplataCheckbox.setChecked(false);
                } else if (paymentMode.equalsIgnoreCase("nequi")) {
                    cashCheckbox.setChecked(false);
                    nequiCheckbox.setChecked(true);
                    daviplataCheckbox.setChecked(false);
                } else if (paymentMode.equalsIgnoreCase("daviplata")) {
                    cashCheckbox.setChecked(false);
                    nequiCheckbox.setChecked(false);
                    daviplataCheckbox.setChecked(true);
                }
            }
        }

        // Both flags default to false, so a missing key leaves that box disabled; cash is never
        // disabled here.
        boolean doesAcceptNequi = SharedHelper.getBoolKey(getContext(), "does_accept_nequi", false);
        boolean doesAcceptDaviplata = SharedHelper.getBoolKey(getContext(), "does_accept_daviplata", false);
        nequiCheckbox.setEnabled(doesAcceptNequi);
        daviplataCheckbox.setEnabled(doesAcceptDaviplata);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sent on every view teardown, whatever the outcome of any payment change.
        Intent intent = TextBuilderUtils.buildExtraIntent("INTENT_FILTERcom.ixtavel.user", "pause_status_check", false);
        if (activity() != null) activity().sendBroadcast(intent);
    }

    @Override
    public void onError(Throwable e) {
        Log.d("DD", "dd");
        if (getActivity() != null) ((MainActivity) getActivity()).hideLoading();
        // The null check matters because restoreChoice indexes previousChecks and then clears it,
        // so a second error for the same change restores nothing.
        if (previousChecks != null) restoreChoice();

        // Only HTTP errors are reported to Crashlytics, tagged with this screen. Other errors only
        // hide the loading state and restore the previous choice.
        if (e instanceof HttpException) {
            FirebaseCrashlytics crashlytics = TextBuilderUtils.setCrashKey("screen", "PaymentDuringTripFragment");
            TextBuilderUtils.reportHttpError((HttpException) e, crashlytics, "url", e);
        }
    }

    @Override
    public void onSuccess(@NonNull DataPayment data) {
        // Only the loading state changes here, since the boxes and DATUM were already updated when
        // the click was handled.
        if (getActivity() != null) ((MainActivity) getActivity()).hideLoading();
    }

    @Override
    public void onSuccess(@NonNull Object data) {

    }

    /**
     * Records each box's state from before the click. Example: cash was ticked and the rider taps
     * cash, so it toggled to false; false != true gives true, recording it as ticked.
     */
    private void rememberChoice(View clicked) {
        previousPaymentMode = BaseActivity.DATUM != null ? BaseActivity.DATUM.getPaymentMode() : null;
        // The clicked box has already toggled itself when this click handler runs.
        previousChecks = new boolean[]{cashCheckbox.isChecked() != (clicked == cashCheckbox),
                nequiCheckbox.isChecked() != (clicked == nequiCheckbox),
                daviplataCheckbox.isChecked() != (clicked == daviplataCheckbox)};
    }

    private void restoreChoice() {
        // The earlier mode is written back even when it was null.
        if (BaseActivity.DATUM != null) BaseActivity.DATUM.setPaymentMode(previousPaymentMode);
        cashCheckbox.setChecked(previousChecks[0]);
        nequiCheckbox.setChecked(previousChecks[1]);
        daviplataCheckbox.setChecked(previousChecks[2]);
        previousChecks = null;
    }

    /**
     * All four views share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.back_button_payments, R.id.cash_checkbox, R.id.daviplata_checkbox, R.id.nequi_checkbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button_payments:
                getActivity().getSupportFragmentManager().popBackStack();
                break;

            case R.id.cash_checkbox:
                rememberChoice(view);
                // Setting the clicked box to true undoes its own toggle when it was already
                // ticked, so tapping the current choice never clears it.
                cashCheckbox.setChecked(true);
                nequiCheckbox.setChecked(false);
                daviplataCheckbox.setChecked(false);

                Datum datumCash = BaseActivity.DATUM;
                // With no DATUM, the boxes still change but no request is sent and the snapshot
                // stays pending.
                if (datumCash != null) {
                    // The server receives the upper-case name, while DATUM keeps the lower-case
                    // one used in the comparisons in initView.
                    HashMap map = TextBuilderUtils.newSingleEntryMap("payment_mode", "CASH");
                    presenter.setPaymentMethod(String.valueOf(datumCash.getId()), map);
                    // The local mode changes as soon as the request is sent, without waiting for
                    // its result. A failed request restores the previous choice.
                    BaseActivity.DATUM.setPaymentMode("cash");
                }
                break;

            case R.id.nequi_checkbox:
                // Same sequence as the cash case, with the nequi box and mode.
                rememberChoice(view);
                cashCheckbox.setChecked(false);
                nequiCheckbox.setChecked(true);
                daviplataCheckbox.setChecked(false);

                Datum datumNequi = BaseActivity.DATUM;
                if (datumNequi != null) {
                    HashMap map = TextBuilderUtils.newSingleEntryMap("payment_mode", "NEQUI");
                    presenter.setPaymentMethod(String.valueOf(datumNequi.getId()), map);
                    BaseActivity.DATUM.setPaymentMode("nequi");
                }
                break;

            case R.id.daviplata_checkbox:
                // Same sequence as the cash case, with the daviplata box and mode.
                rememberChoice(view);
                cashCheckbox.setChecked(false);
                nequiCheckbox.setChecked(false);
                daviplataCheckbox.setChecked(true);

                Datum datumDaviplata = BaseActivity.DATUM;
                if (datumDaviplata != null) {
                    HashMap map = TextBuilderUtils.newSingleEntryMap("payment_mode", "DAVIPLATA");
                    presenter.setPaymentMethod(String.valueOf(datumDaviplata.getId()), map);
                    BaseActivity.DATUM.setPaymentMode("daviplata");
                }
                break;
        }
    }
}
