/*
 * Declares the onboarding requests a presenter issues for an OnBoardIView: pre-auth by mobile,
 * auth, social auth and settings.
 */
package com.ixtavel.user.ui.activity.onboard;

import com.ixtavel.user.base.MvpPresenter;

import java.util.HashMap;
import java.util.List;

public interface  OnBoardIPresenter<V extends OnBoardIView> extends MvpPresenter<V> {

  void authUserV2(HashMap<String, Object> map);

  void preAuthUser(String mobile);

  void authSocial(HashMap<String, Object> map, String requestId);

  void publicSettings(List<String> map);

}
