/*
 * Finishes a social sign-in by reading the server's Result for a login made with a social token
 * key and value. Status 200 saves the login data with that key and value, fetches the profile and
 * lets ProfileFetchedHandler navigate on. Every other outcome first logs out of Facebook and signs
 * out of Google. After that, status 204 opens SignUpActivity prefilled from the social account,
 * 400 ends silently, and any other status or a Result.Error shows a toast.
 */
package app.auth2;

import android.content.Intent;

import com.ixrevio.doctorsapp.ui.auth.signUp.SignUpActivity;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.auth.LoginResponse;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import app.common.AuthPrefs;
import app.common.UtilsKt;
import app.network.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginStatusHandler extends Lambda implements Function1 {

    public final SignInActivity activity;
    /**
     * The key and value are saved with the login on status 200 and sent to sign-up as the socialId
     * and socialType extras on 204.
     */
    public final String tokenKey, tokenValue;

    public LoginStatusHandler(
            SignInActivity activity, String tokenKey, String tokenValue) {
        super(1);
        this.activity = activity;
        this.tokenKey = tokenKey;
        this.tokenValue = tokenValue;
    }

    @Override public Object invoke(Object response) {
        Result<LoginResponse> responseResult = (Result<LoginResponse>) response;

        SignInActivity context = activity;

        // The progress is dismissed before any branch, so every outcome hides it.
        UtilsKt.dismissActivityProgress(context);

        if (responseResult instanceof Result.Error) {
            com.facebook.login.LoginManager.getInstance().logOut();

            com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient = context.googleSignInClient;

            // googleSignInClient may be null, in which case only the Facebook logout happens.
            if (googleSignInClient != null) {
                googleSignInClient.signOut();
            }

            Result.Error realResult = ((Result.Error) responseResult);
            String message = realResult.message;
            UtilsKt.showActivityToast(context, message);

        } else if (responseResult instanceof Result.Success) {
            Result.Success realResult = (Result.Success) responseResult;
            LoginResponse loginResponse = (LoginResponse) realResult.body;

            int status = loginResponse.getStatus();

            java.lang.String message;

            // Only 200 keeps the social sessions; each other case starts with the same Facebook
            // logout and Google sign-out pair.
            switch (status) {
                default: {
                    com.facebook.login.LoginManager.getInstance().logOut();

                    com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient = context.googleSignInClient;

                    if (googleSignInClient != null) {
                        googleSignInClient.signOut();
                    }

                    message = loginResponse.getMessage();
                    UtilsKt.showActivityToast(context, message);
                }
                break;
                case 200: {
                    AuthPrefs.AuthPrefsHelper.saveLoginData(
                            context,
                            loginResponse.getData(),
                            tokenKey,
                            tokenValue
                    );

                    // Navigation waits for the profile fetch, because ProfileFetchedHandler moves
                    // on only once a profile arrives.
                    context.fetchProfile(
                            new ProfileFetchedHandler(context), true
                    );
                }
                break;
                case 204: {
                    com.facebook.login.LoginManager.getInstance().logOut();

                    com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient = context.googleSignInClient;

                    if (googleSignInClient != null) {
                        googleSignInClient.signOut();
                    }

                    // A 204 reply shows the app's own user_not_found text rather than the server's
                    // message.
                    message = context.getString(R.string.user_not_found);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    UtilsKt.showActivityToast(context, message);

                    // No doctor has this account yet: the sign-up form opens filled from it.
                    Intent signUp = new Intent(context, SignUpActivity.class);
                    signUp.putExtra("socialId", tokenKey);
                    signUp.putExtra("socialType", tokenValue);
                    // socialAccount holds the name, email and image URL at indexes 0, 1 and 2,
                    // each copied as its own extra.
                    signUp.putExtra("name", context.socialAccount[0]);
                    signUp.putExtra("email", context.socialAccount[1]);
                    signUp.putExtra("imageUrl", context.socialAccount[2]);
                    // The country code is read from the picker at this moment, not taken from
                    // dialCode.
                    signUp.putExtra("countryCode", context.screenBinding.ccp.getSelectedCountryCode());
                    context.startActivity(signUp);
                }
                break;
                // Status 400 signs out of both providers without showing any toast.
                case 400: {
                    com.facebook.login.LoginManager.getInstance().logOut();

                    com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient = context.googleSignInClient;

                    if (googleSignInClient != null) {
                        googleSignInClient.signOut();
                    }
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
