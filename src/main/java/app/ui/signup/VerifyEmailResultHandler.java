/*
 * Handles the email-verification response and decides where the user goes next. After dismissing
 * the progress indicator it toasts errors and non-200 messages. On status 200 it reads the data
 * bundle from the launching intent. If fromLogin is true it clears the task and opens HomeActivity
 * or ConsentActivity depending on the cached profile's consent flag; otherwise it expects the
 * LoginResponse stored under body and, if present, clears the task and opens SignInActivity.
 */
package app.ui.signup;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import app.common.UtilsKt;
import app.network.Result;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.entities.auth.LoginResponse;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;
import com.ixrevio.doctorsapp.ui.auth.ConsentActivity;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import com.ixrevio.doctorsapp.ui.auth.signUp.EmailVerificationActivity;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyEmailResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EmailVerificationActivity activity;

    public VerifyEmailResultHandler(EmailVerificationActivity emailVerificationActivity) {
        super(1);
        this.activity = emailVerificationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        EmailVerificationActivity emailVerificationActivity = this.activity;
        UtilsKt.dismissActivityProgress(emailVerificationActivity);
        if (result instanceof Result.Error) {
            String message = ((Result.Error) result).getMessage();
            UtilsKt.showActivityToast(emailVerificationActivity, message);
        } else if (result instanceof Result.Success) {
            BaseResponse baseResponse = (BaseResponse) ((Result.Success) result).getBody();
            if (baseResponse.getStatus() == 200) {
                Intent intent = emailVerificationActivity.getIntent();
                Bundle bundleExtra = intent != null ? intent.getBundleExtra("data") : null;
                // A missing intent or bundle counts as false, which routes to the sign-up branch
                // below.
                boolean z = bundleExtra != null ? bundleExtra.getBoolean("fromLogin") : false;
                if (z) {
                    ProfileResponseDataNew profileResponseDataNew = (ProfileResponseDataNew) emailVerificationActivity.getApp().getProfileData().getValue();
                    // Only isConsentAgree equal to 1 counts as agreed; a profile not yet loaded
                    // (null) sends the user to ConsentActivity.
                    boolean z3 = profileResponseDataNew != null && profileResponseDataNew.isConsentAgree() == 1;
                    // finishAffinity before startActivity removes the sign-up or login screens
                    // from the task, so back does not return to them.
                    emailVerificationActivity.finishAffinity();
                    emailVerificationActivity.startActivity(new Intent(emailVerificationActivity, z3 ? HomeActivity.class : ConsentActivity.class));
                } else {
                    Intent intent2 = emailVerificationActivity.getIntent();
                    Bundle bundleExtra2 = intent2 != null ? intent2.getBundleExtra("data") : null;
                    // API 33 and later use the typed getParcelable overload; older versions use
                    // the untyped one and cast the result.
                    LoginResponse loginResponse = bundleExtra2 != null ? (LoginResponse) (Build.VERSION.SDK_INT >= 33 ? (Parcelable) bundleExtra2.getParcelable("body", LoginResponse.class) : (Parcelable) bundleExtra2.getParcelable("body")) : null;
                    // Without the stored response the user stays on this screen with a generic
                    // error, even though the server reported 200.
                    if (loginResponse == null) {
                        String string = emailVerificationActivity.getString(R.string.something_went_wrong);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        UtilsKt.showActivityToast(emailVerificationActivity, string);
                    } else {
                        String string2 = emailVerificationActivity.getString(R.string.email_success_message);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        UtilsKt.showActivityToast(emailVerificationActivity, string2);
                        emailVerificationActivity.finishAffinity();
                        emailVerificationActivity.startActivity(new Intent(emailVerificationActivity, SignInActivity.class));
                    }
                }
            } else {
                String message2 = baseResponse.getMessage();
                UtilsKt.showActivityToast(emailVerificationActivity, message2);
            }
        }
        return Unit.INSTANCE;
    }
}
