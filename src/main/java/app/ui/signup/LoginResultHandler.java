/*
 * Handles the account-creation response on the professional-info screen. The progress indicator is
 * dismissed first in every case, and a failure shows the error message. On status 200 it opens
 * EmailVerificationActivity with the response and the user's email, then shows a confirmation
 * toast.
 */
package app.ui.signup;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import app.common.UtilsKt;
import app.network.Result;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.auth.LoginResponse;
import com.ixrevio.doctorsapp.ui.auth.signUp.EmailVerificationActivity;
import com.ixrevio.doctorsapp.ui.auth.signUp.ProfessionalInfoActivity;

public final class LoginResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProfessionalInfoActivity activity;

    public LoginResultHandler(ProfessionalInfoActivity professionalInfoActivity) {
        super(1);
        this.activity = professionalInfoActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        ProfessionalInfoActivity professionalInfoActivity = this.activity;
        UtilsKt.dismissActivityProgress(professionalInfoActivity);
        if (result instanceof Result.Error) {
            String str = ((Result.Error) result).message;
            UtilsKt.showActivityToast(professionalInfoActivity, str);
        } else if (result instanceof Result.Success) {
            LoginResponse loginResponse = (LoginResponse) ((Result.Success) result).body;
            // Any status other than 200 shows the server's message and keeps the user on this
            // screen.
            String message = loginResponse.getStatus() == 200 ? "Account created, please verify email" : loginResponse.getMessage();
            if (loginResponse.getStatus() == 200) {
                Intent intent = new Intent(professionalInfoActivity, EmailVerificationActivity.class);
                Bundle bundle = new Bundle();
                // EmailVerificationActivity reads this as body under the data extra; no fromLogin
                // key is set, so VerifyEmailResultHandler takes its sign-up branch.
                bundle.putParcelable("body", loginResponse);
                Intent intent2 = professionalInfoActivity.getIntent();
                BaseBundle bundleExtra;
                String string;
                if (intent2 == null || (bundleExtra = intent2.getBundleExtra("data")) == null
                        || (string = bundleExtra.getString("email")) == null) {
                    // A missing intent, data bundle or email yields an empty string, so the next
                    // screen always receives an email key.
                    string = "";
                }
                bundle.putString("email", string);
                Unit unit = Unit.INSTANCE;
                intent.putExtra("data", bundle);
                professionalInfoActivity.startActivity(intent);
            }
            // Shown in both the 200 and the non-200 case, after any navigation has been started.
            UtilsKt.showActivityToast(professionalInfoActivity, message);
        }
        return Unit.INSTANCE;
    }
}
