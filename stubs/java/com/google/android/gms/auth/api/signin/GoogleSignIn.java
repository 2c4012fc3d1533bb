// Stand-in for Google Sign-In's GoogleSignIn, used because sign-in needs Google Play services. The Google account
// signed in on the device is deviceAccount, which a run or a test sets (none: the sign-in answers as cancelled). The
// sign-in screen (internal.SignInHubActivity) hands it back; it is then this app's signed-in account until signOut.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    // GoogleSignInStatusCodes.SIGN_IN_CANCELLED
    private static final int SIGN_IN_CANCELLED = 12501;

    /** The Google account signed in on the device; null when there is none. */
    public static GoogleSignInAccount deviceAccount;

    static GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /** The sign-in screen's answer: the account whose id it carries, or cancelled. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra("googleSignInAccount");
        GoogleSignInAccount account = deviceAccount;
        if (id == null || account == null || !id.equals(account.getId())) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        lastSignedIn = account;
        return Tasks.forResult(account);
    }
}
