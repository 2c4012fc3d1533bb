/*
 * Acts on the device's biometric availability during the splash screen, deciding how the caller's
 * onComplete continuation is reached. Ready passes onComplete on to the biometric prompt, and
 * EnrollRequired continues at once. Unavailable shows a toast built from the reported reason
 * before continuing.
 */
package app.auth2;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;
import app.common.BiometricAvailability;
import app.common.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BiometricAvailabilityHandler extends Lambda implements Function1 {

    public final SplashScreenActivity activity;
    public final Function0<Unit> onComplete;

    public BiometricAvailabilityHandler(SplashScreenActivity activity, Function0<Unit> onComplete) {
        super(1);
        this.activity = activity;
        this.onComplete = onComplete;
    }

    @Override public Object invoke(Object availability) {
        BiometricAvailability element = (BiometricAvailability) availability;

        Intrinsics.checkNotNullParameter(element, "availability");

        SplashScreenActivity context = activity;

        Function0<Unit> onComplete = this.onComplete;

        if (Intrinsics.areEqual(element, BiometricAvailability.Ready.INSTANCE)) {

            // onComplete is not called directly here; it is handed to showBiometricPrompt with the
            // activity.
            SplashScreenActivity.showBiometricPrompt(context, onComplete);

        } else if (element instanceof BiometricAvailability.EnrollRequired) {

            onComplete.invoke();

        } else if (element instanceof BiometricAvailability.Unavailable) {

            String message = context.getString(
                    R.string.biometrio_error_due_to,
                    ((BiometricAvailability.Unavailable) element).message
            );

            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");

            UtilsKt.showActivityToast(context, message);
            // The toast does not stop the flow: onComplete still runs right after it.
            onComplete.invoke();
        }

        // A value matching none of the three branches calls nothing, so onComplete does not run on
        // that path.
        return Unit.INSTANCE;
    }
}
