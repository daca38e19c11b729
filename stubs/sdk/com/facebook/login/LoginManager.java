// Stand-in for facebook-login's com.facebook.login.LoginManager: there is no Facebook app or login
// page here. A login answers, on the main looper and through the CallbackManager the callback was
// registered with (as the real login result does), onCancel unless the device (a test or the start)
// has handed over a Facebook login with handOver(); then the handed token becomes the current
// AccessToken and the callback gets onSuccess. Main code makes up no token.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {

    /** CallbackManagerImpl.RequestCodeOffset.Login of the real SDK. */
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final String EXTRA_TOKEN = "com.facebook.LoginFragment:Result";

    private static final LoginManager INSTANCE = new LoginManager();

    private AccessToken deviceLogin;
    private CallbackManager callbackManager;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The Facebook login this device has, as a phone's Facebook app would; null takes it away. Tests and the start only. */
    public static void handOver(AccessToken token) {
        synchronized (INSTANCE) {
            INSTANCE.deviceLogin = token;
        }
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AccessToken login;
            CallbackManager manager;
            synchronized (this) {
                login = deviceLogin;
                manager = callbackManager;
            }
            if (manager == null) {
                return;
            }
            if (login == null) {
                manager.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
            } else {
                manager.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(EXTRA_TOKEN, login.getToken()));
            }
        });
    }

    public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        synchronized (this) {
            callbackManager = manager;
        }
        manager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            AccessToken login;
            synchronized (this) {
                login = deviceLogin;
            }
            String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
            if (resultCode == Activity.RESULT_OK && login != null && login.getToken().equals(token)) {
                AccessToken.setCurrentAccessToken(login);
                callback.onSuccess(new LoginResult(login));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
