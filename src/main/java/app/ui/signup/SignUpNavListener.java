/*
 * A second click dispatcher for the sign-up screen: mode 0 runs the activity's main action, and
 * any other mode passes the clicked view to the activity's view handler.
 */
package app.ui.signup;

import android.view.View;

import com.ixrevio.doctorsapp.ui.auth.signUp.SignUpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpNavListener implements View.OnClickListener {
    public final SignUpActivity activity;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                int staticInit = SignUpActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onActionClick();
                break;
            }
            default: {
                int staticInit = SignUpActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The view must be non-null because onViewClick receives it; the check throws a
                // NullPointerException before the call if the framework passes null.
                Intrinsics.checkNotNull(view);
                this.activity.onViewClick(view);
                break;
            }
        }
    }

    public SignUpNavListener(SignUpActivity signUpActivity, int type) {
        this.type = type;
        this.activity = signUpActivity;
    }
}
