package com.ixtavel.user.ui.activity.profile;

import com.ixtavel.user.base.MvpView;
import com.ixtavel.user.data.network.model.DataLink;
import com.ixtavel.user.data.network.model.DataUser;

/**
 * The profile screen's callbacks: the user as loaded or updated, the result of linking or
 * unlinking a social account, and a plain confirmation (the verification e-mail was sent).
 */
public interface ProfileIView extends MvpView {

    void onSuccess(DataUser user);

    void onSuccess(DataLink link);

    void onSuccess(Object object);

    @Override
    void onError(Throwable e);
}
