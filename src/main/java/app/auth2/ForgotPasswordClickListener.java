/*
 * One listener class serves two buttons of the forgot-password screen, chosen by the action code
 * fixed at construction. Action 0 acts as back. Every other value clears the activity's verified
 * flag and then resubmits the form by clicking its submit button in code.
 */
package app.auth2;

import android.view.View;

import app.binding.ActivityForgotPasswordBinding;
import com.ixrevio.doctorsapp.ui.auth.ForgotPasswordActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordClickListener implements View.OnClickListener {

    public final int action;
    public final ForgotPasswordActivity activity;

    public ForgotPasswordClickListener(ForgotPasswordActivity forgotPasswordActivity, int action) {
        this.action = action;
        this.activity = forgotPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        switch (action) {
            case 0: {
                int initialValue = ForgotPasswordActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(forgotPasswordActivity, "this$0");
                // Going through the OnBackPressedDispatcher lets registered back callbacks run,
                // instead of finishing the activity directly.
                forgotPasswordActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default: {
                int initialValue = ForgotPasswordActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(forgotPasswordActivity, "this$0");
                // callOnClick runs the submit listener synchronously. Clearing the flag first
                // means that listener already sees isVerified as false.
                forgotPasswordActivity.verificationType.isVerified = false;
                ActivityForgotPasswordBinding activityForgotPasswordBinding = forgotPasswordActivity.binding;
                // An unset binding throws UninitializedPropertyAccessException reporting the name
                // screen.
                if (activityForgotPasswordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                activityForgotPasswordBinding.btnSubmit.callOnClick();
                break;
            }
        }
    }
}
