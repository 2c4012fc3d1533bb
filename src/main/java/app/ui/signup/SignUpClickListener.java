/*
 * Dispatches clicks on the sign-up screen by a mode number fixed at construction. Mode 0 goes
 * back, mode 1 starts a support request, and every other value runs the activity's main action.
 */
package app.ui.signup;

import android.view.View;

import com.ixrevio.doctorsapp.ui.auth.signUp.SignUpActivity;
import com.ixrevio.doctorsapp.ui.auth.signUp.WhatsAppSupportHandler;

import app.common.UtilsKt;

import app.imagezoom.SupportResponseObserver;

import app.auth2.SupportLoader;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpClickListener implements View.OnClickListener {
    public final SignUpActivity activity;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                int staticInit = SignUpActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onBackPressed();
                break;
            }
            case 1: {
                SignUpActivity signUpActivity = this.activity;
                int staticInit = SignUpActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
                // The support handler is built first so it can be passed to the observer along
                // with the activity. The support loader is turned into LiveData and observed with
                // the activity as lifecycle owner, so results arrive only while the screen is
                // active and the observation ends when it is destroyed.
                WhatsAppSupportHandler supportCallback = new WhatsAppSupportHandler(signUpActivity);
                signUpActivity.getAuthViewModel();
                UtilsKt.toLiveData(new SupportLoader(null)).observe(signUpActivity, new SupportResponseObserver(1, signUpActivity, supportCallback));
                break;
            }
            default: {
                int staticInit = SignUpActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onActionClick();
                break;
            }
        }
    }

    public SignUpClickListener(SignUpActivity signUpActivity, int type) {
        this.type = type;
        this.activity = signUpActivity;
    }
}
