/*
 * Receives the outcome of the Facebook login started by LoginOptionsClickListener. Only a success
 * moves sign-in forward, by handing the access token to SignInActivity.fetchFacebookProfile. An
 * error or a cancel is only logged, and the screen stays as it is.
 */
package app.auth2;

import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import app.logging.AppLogger;
import com.facebook.FacebookException;

/**
 * Handles the result of the Facebook login.
 */
public final class FacebookLoginCallback implements com.facebook.FacebookCallback<com.facebook.login.LoginResult> {

    public final SignInActivity activity;

    public FacebookLoginCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.facebook.login.LoginResult loginResult) {
        AppLogger.logger.log(
                "FBLoginManager::onSuccess: loginResult is " +
                        loginResult
        );

        com.facebook.AccessToken token = loginResult.getAccessToken();

        activity.fetchFacebookProfile(token);
    }

    @Override
    public void onError(FacebookException error) {
        AppLogger.logger.logError(error);
    }

    @Override
    public void onCancel() {
        AppLogger.logger.log("FBLoginManager::onCancel");
    }
}
