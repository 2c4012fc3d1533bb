// Stand-in for Google Sign-In's GoogleSignInClient, used because sign-in needs Google Play services: the sign-in intent
// opens the stand-in sign-in screen (internal.SignInHubActivity), which answers with the device's account;
// sign-out forgets the app's signed-in account at once.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setClass(activity, SignInHubActivity.class);
    }

    public Task<Void> signOut() {
        GoogleSignIn.lastSignedIn = null;
        return Tasks.forResult(null);
    }
}
