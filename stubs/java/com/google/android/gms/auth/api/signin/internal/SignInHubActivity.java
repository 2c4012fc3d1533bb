// Stand-in for Google Sign-In's account picker screen, used because sign-in needs Google Play services: it finishes at
// once with the device's account (GoogleSignIn.deviceAccount), or as cancelled when the device has none.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (GoogleSignIn.deviceAccount == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", GoogleSignIn.deviceAccount.getId()));
        }
        finish();
    }
}
