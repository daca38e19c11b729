/*
 * Shows coupons in a horizontal list inside a bottom sheet and lets the user apply one, reporting
 * the outcome to the fragment that targeted this sheet. A tap stores the coupon and, if it has no
 * usage record, asks the presenter to apply its code. The presenter answers through the
 * CouponIView callbacks. An applied coupon sends its code back as promo_code with RESULT_OK, a
 * removal sends RESULT_CANCELED, and both close the sheet.
 */
package com.ixtavel.user.ui.activity.coupon;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseBottomSheetDialogFragment;
import com.ixtavel.user.data.network.model.DataCouponUsageList;
import com.ixtavel.user.data.network.model.MyCoupon;
import com.ixtavel.user.ui.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponDialogFragment extends BaseBottomSheetDialogFragment implements CouponIView, CouponAdapter.ClickListener {

    @BindView(R.id.coupon_rv)
    public RecyclerView couponRv;
    @BindView(R.id.error_layout)
    public LinearLayout errorLayout;

    private CouponPresenter<CouponDialogFragment> presenter = new CouponPresenter<>();
    public CouponAdapter couponAdapter;
    public MyCoupon selectedCoupon;

    /**
     * Shared by reference with the adapter created in initView.
     */
    public List<MyCoupon> coupons = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_dialog;
    }

    @Override
    public void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        presenter.attachView(this);

        couponAdapter = new CouponAdapter(activity(), coupons);
        couponRv.setLayoutManager(new LinearLayoutManager(activity(),LinearLayoutManager.HORIZONTAL,false));
        couponAdapter.setClickListener(this);
        couponRv.setAdapter(couponAdapter);

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSuccess(Object data) {
        hideLoading();
        dismiss();
    }

    @Override
    public void onSuccessList(DataCouponUsageList dataCouponUsageList) {

    }

    @Override
    public void onSuccessApplied(Object data) {
        Intent mIntent = new Intent();
        mIntent.putExtra("promo_code",selectedCoupon.getPromoCode());
        // The result goes straight to the target fragment's onActivityResult. Dismissing with
        // state loss allowed avoids a failure if the fragment state was already saved.
        if (getTargetFragment() != null) getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, mIntent);
        dismissAllowingStateLoss();
    }

    @Override
    public void onSuccessRemoved(Object data) {
        Intent mIntent = new Intent();
        if (getTargetFragment() != null) getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, mIntent);
        dismissAllowingStateLoss();
    }

    @Override
    public void onSuccessReorder(Object data) {

    }

    @Override
    public void click(MyCoupon promocode) {
        selectedCoupon = promocode;

        // A coupon that already has a usage record is only selected; no apply request is made for
        // it.
        if(promocode.getPromocodeusage() == null)
            presenter.applyCoupon(promocode.getPromoCode());

    }
}
