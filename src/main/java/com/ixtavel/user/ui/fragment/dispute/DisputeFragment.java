/*
 * Bottom-sheet dialog that inflates the dispute layout and attaches a DisputePresenter to itself
 * in initView; its error and success callbacks from DisputeIView do nothing with the results.
 */
package com.ixtavel.user.ui.fragment.dispute;

import android.view.View;

import com.ixtavel.user.R;
import com.ixtavel.user.base.BaseBottomSheetDialogFragment;

public class DisputeFragment extends BaseBottomSheetDialogFragment implements DisputeIView {

    private DisputePresenter<DisputeFragment> presenter  = new DisputePresenter<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dispute;
    }

    @Override
    public void initView(View view){
        presenter.attachView(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccess(Object object) {

    }
}
