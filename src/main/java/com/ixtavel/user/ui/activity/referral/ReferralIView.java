package com.ixtavel.user.ui.activity.referral;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataReferral;

/**
 * The referral list of one status, and the answer to claiming a referral's reward.
 */
public interface ReferralIView extends MvpView {

    void onSuccessList(DataReferral dataReferral);

    void onSuccess(Object object);

    @Override
    void onError(Throwable e);
}
