package app.auth2;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;

/**
 * Runs after the earlier Google account is signed out: opens the Google account picker, whose
 * answer comes back to SignInActivity.onActivityResult with request code 9001.
 */
public final class GoogleSignInStarter implements Runnable {
    public final SignInActivity activity;

    public GoogleSignInStarter(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        GoogleSignInClient client = GoogleSignIn.getClient(this.activity, signInOptions);
        this.activity.startActivityForResult(client.getSignInIntent(), 9001);
    }
}
