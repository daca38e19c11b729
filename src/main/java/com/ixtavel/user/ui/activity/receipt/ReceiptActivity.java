package com.ixtavel.user.ui.activity.receipt;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseActivity;
import com.ixtavel.user.data.network.model.DataSingleTrip;
import com.ixtavel.user.ui.fragment.InvoiceDialogFragment;

/**
 * Receipt of a finished trip, opened from the trip detail with the trip id under
 * "selected_datum". The trip is loaded and shown in the invoice sheet; closing the sheet closes
 * this screen.
 */
public class ReceiptActivity extends BaseActivity implements ReceiptIView {

    private static final String RECEIPT_TAG = "RECEIPT";
    private ReceiptPresenter<ReceiptActivity> presenter = new ReceiptPresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_receipt;
    }

    @Override
    public void initView() {
        presenter.attachView(this);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (RECEIPT_TAG.equals(f.getTag()) && !isChangingConfigurations()) {
                    finish();
                }
            }
        }, false);
        // 0 stands for a missing extra: nothing is loaded and the screen stays empty.
        int tripId = getIntent().getIntExtra("selected_datum", 0);
        if (tripId != 0) {
            showLoading();
            presenter.getTripDetails(tripId);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        finish();
    }

    @Override
    public void onSuccess(DataSingleTrip dataSingleTrip) {
        hideLoading();
        if (dataSingleTrip != null && dataSingleTrip.getData() != null
                && getSupportFragmentManager().findFragmentByTag(RECEIPT_TAG) == null) {
            // The sheet reads datumTrip once, when its view is created, so it is set before show.
            InvoiceDialogFragment invoiceDialogFragment = new InvoiceDialogFragment();
            invoiceDialogFragment.datumTrip = dataSingleTrip.getData();
            invoiceDialogFragment.show(getSupportFragmentManager(), RECEIPT_TAG);
        }
    }
}
