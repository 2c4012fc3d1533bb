// Stand-in for Google Sign-In's GoogleSignInClient: there is never a signed-in account, so sign-out succeeds at once
// and the sign-in intent comes back cancelled. Used because sign-in needs Google Play services.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(activity.getPackageName());
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
