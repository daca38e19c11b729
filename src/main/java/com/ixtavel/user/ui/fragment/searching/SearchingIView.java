/*
 * View callbacks that report whether a cancel request succeeded or failed.
 */
package com.ixtavel.user.ui.fragment.searching;

import com.ixtavel.user.base.MvpView;

public interface SearchingIView extends MvpView {

    void onSuccess(Object data);

    @Override
    void onError(Throwable e);

}
