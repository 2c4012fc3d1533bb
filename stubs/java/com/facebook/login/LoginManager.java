// Stand-in for the Facebook SDK's LoginManager, used because Facebook login needs the network and the Facebook app: a
// login opens the login screen stand-in (FacebookActivity) for a result, whose answer (through CallbackManager) makes
// the current access token and goes to the registered callback as success or cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    /** CallbackManagerImpl.RequestCodeOffset.Login */
    public static final int LOGIN_REQUEST_CODE = 64206;

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), LOGIN_REQUEST_CODE);
    }

    public boolean onActivityResult(int resultCode, Intent data) {
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode == Activity.RESULT_OK && token != null) {
            AccessToken accessToken = new AccessToken(token, data.getStringExtra("user_id"));
            AccessToken.setCurrentAccessToken(accessToken);
            if (callback != null) {
                callback.onSuccess(new LoginResult(accessToken));
            }
        } else if (callback != null) {
            callback.onCancel();
        }
        return true;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
