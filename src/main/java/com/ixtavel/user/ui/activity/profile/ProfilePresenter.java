/*
 * Sends the profile screen's requests: load and update the user, link and unlink a social account,
 * and send a verification e-mail. Each call pairs its own success consumer with its own error
 * consumer, and both are given this presenter to reach the view. This class does not keep the
 * Disposable that subscribe returns.
 */
package com.ixtavel.user.ui.activity.profile;

import app.profile.listener.LinkUpdateConsumer;
import app.profile.listener.ProfileDataConsumer;
import app.profile.listener.ProfileErrorConsumer;
import app.profile.listener.ProfileLoadErrorConsumer;
import app.profile.listener.ProfileRequestErrorConsumer;
import app.profile.listener.ProfileSaveErrorConsumer;
import app.profile.listener.ProfileUpdateErrorConsumer;
import app.profile.listener.SocialLinkConsumer;
import app.profile.listener.UserSuccessConsumer;
import app.profile.listener.UserUpdateConsumer;

import com.ixtavel.user.base.BasePresenter;
import com.ixtavel.user.data.network.APIClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Each request runs on the computation scheduler and its result reaches the view on the main
 * thread, through consumers that are given this presenter.
 */
public class ProfilePresenter<V extends ProfileIView> extends BasePresenter<V> {

    public void getProfile(String userId) {
        APIClient.getAPIClient().getProfile(userId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSuccessConsumer(this), new ProfileLoadErrorConsumer(this));
    }

    /**
     * The user record lives on the node backend, at the same path MainPresenter.updateUserData
     * uses.
     */
    public void updateUserData(String userId, HashMap<String, Object> map) {
        // Unlike the other requests, this one is given a full URL built here, with the user id as
        // the last path segment.
        String url = APIClient.url("https://node.backend.example/") + "api/users/" + userId;
        APIClient.getAPIClient().updateUserData(url, map)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserUpdateConsumer(this), new ProfileUpdateErrorConsumer(this));
    }

    /**
     * socialData is passed through as the caller built it; this class adds nothing to it.
     */
    public void linkSocial(HashMap<String, Object> socialData) {
        APIClient.getAPIClient().linkSocialAccount(socialData)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SocialLinkConsumer(this), new ProfileErrorConsumer(this));
    }

    /**
     * The link is identified by user, social type and social id, all passed on as given.
     */
    public void unlinkSocial(String userId, String socialType, String socialId) {
        APIClient.getAPIClient().unlinkSocialAccount(userId, socialType, socialId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LinkUpdateConsumer(this), new ProfileRequestErrorConsumer(this));
    }

    /**
     * Only the e-mail address is passed to the request.
     */
    public void verifyMail(String email) {
        APIClient.getAPIClient().verifyMail(email)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileDataConsumer(this), new ProfileSaveErrorConsumer(this));
    }
}
