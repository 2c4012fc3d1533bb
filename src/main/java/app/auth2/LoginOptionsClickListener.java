package app.auth2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixrevio.doctorsapp.ui.auth.ForgotPasswordActivity;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;


import java.util.Arrays;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;


/**
 * Click handler for other sign-in options. Mode 0 starts Facebook login; any other mode opens
 * ForgotPasswordActivity.
 */
public final class LoginOptionsClickListener implements View.OnClickListener {

    public final int mode;
    public final SignInActivity activity;

    public LoginOptionsClickListener(SignInActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                SignInActivity context = activity;

                Intrinsics.checkNotNullParameter(context, "this$0");

                com.facebook.AccessToken accessToken = com.facebook.AccessToken.getCurrentAccessToken();
                Date now = new Date();
                // A stored token is reused while now is not after its expiry. A missing token, or
                // one past that point, starts a fresh login.
                boolean isLoggedIn = accessToken != null && !now.after(accessToken.getExpires());

                if (isLoggedIn) {
                    context.fetchFacebookProfile(accessToken);
                } else {
                    // Read permissions only; the login's result comes back through
                    // onActivityResult to the callback registered after the start.
                    com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(context, Arrays.asList("public_profile", "email"));
                    com.facebook.login.LoginManager.getInstance().registerCallback(context.callbackManager, new FacebookLoginCallback(context));
                }
            }
            break;

            default: {
                Context context = activity;

                Intrinsics.checkNotNullParameter(context, "this$0");

                Intent signInIntent = new Intent(context, ForgotPasswordActivity.class);
                context.startActivity(signInIntent);
            }
            break;
        }
    }
}
