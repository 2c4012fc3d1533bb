/*
 * Writes a given text into the sign-in screen's email-or-mobile field when run, so the fill can be
 * posted as a Runnable. Mode 0 treats the text as a phone number and any other mode treats it as
 * an email. Both paths end in the same field and differ only in the name used for the null check.
 */
package app.auth2;

import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import app.binding.SignInBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FillFieldRunnable implements Runnable {

    public final int mode;
    public final SignInActivity activity;
    public final String text;

    public FillFieldRunnable(SignInActivity activity, String text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                SignInActivity context = activity;
                String phoneNumber = text;

                Intrinsics.checkNotNullParameter(context, "this$0");
                // A null text throws here, before the field is touched.
                Intrinsics.checkNotNullParameter(phoneNumber, "$phoneNumber");

                SignInBinding screenBinding = context.screenBinding;

                // If screenBinding has not been set, this throws
                // UninitializedPropertyAccessException naming screen instead of writing.
                if (screenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    screenBinding = null;
                }

                screenBinding.edtEmailOrMobile.setText(phoneNumber);
            }
            break;

            default: {
                SignInActivity context = activity;
                String email = text;

                Intrinsics.checkNotNullParameter(context, "this$0");
                Intrinsics.checkNotNullParameter(email, "$email");

                SignInBinding screenBinding = context.screenBinding;

                if (screenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    screenBinding = null;
                }

                screenBinding.edtEmailOrMobile.setText(email);
            }
            break;
        }
    }
}
