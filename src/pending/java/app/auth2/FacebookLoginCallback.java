package app.auth2;

import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import app.support.AppLogger;
import app.support.SdkRuntimeException;

/**
 * Handles the result of the Facebook login.
 */
public final class FacebookLoginCallback implements m4.m_2<m5.z_2> {

    public final SignInActivity activity;

    public FacebookLoginCallback(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(m5.z_2 loginResult) {
        AppLogger.logger.log(
                "FBLoginManager::onSuccess: loginResult is " +
                        loginResult
        );

        m4.a_2 token = loginResult.a;

        activity.handleFacebookToken(token);
    }

    @Override
    public void a(SdkRuntimeException error) {
        AppLogger.logger.logError(error);
    }

    @Override
    public void onCancel() {
        AppLogger.logger.log("FBLoginManager::onCancel");
    }
}
