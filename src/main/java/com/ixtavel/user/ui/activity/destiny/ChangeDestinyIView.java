/*
 * View callbacks receiving the destination update result or its failure.
 */
package com.ixtavel.user.ui.activity.destiny;

import com.ixtavel.user.base.MvpView;

public interface ChangeDestinyIView extends MvpView {
    void onSuccess(Object object);
    void onError(Throwable e);
}
